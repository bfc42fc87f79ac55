package com.evvetia.phenix.android.core.api.b2b.data.professionv2.api

import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.FamilySituation
import retrofit2.Call
import retrofit2.http.GET

/**
 * The leading "/" makes this path hang off the host root, whatever path the base URL carries.
 */
interface FamilyApi {

    /**
     * Family Situations
     *
     * Returns list of family situations, their identifiers and titles
     *
     * @return [Call]<[List]<[FamilySituation]>>
     *          OK reply
     *
     */
    @GET("/profession/v2/familySituations")
    fun getFamilySituations(): Call<List<FamilySituation>>

}
