package com.evvetia.phenix.android.core.api.b2b.data.professionv2.api

import com.evvetia.phenix.android.core.api.b2b.data.professionv2.model.HousingSituation
import retrofit2.Call
import retrofit2.http.GET

/**
 * Each returned Call can run only once; executing it again throws, so clone it to repeat.
 */
interface HouseApi {

    /**
     * List of Housing Situations
     *
     * List of possible housing status
     *
     * @return [Call]<[List]<[HousingSituation]>>
     *          List of Housing Situation
     *
     */
    @GET("/profession/v2/housingSituations")
    fun getHousingSituations(): Call<List<HousingSituation>>

}
