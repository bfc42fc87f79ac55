package com.evvetia.phenix.android.core.api.data.person.api

import com.evvetia.phenix.android.core.api.data.person.model.Referentials
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A null name leaves out the query parameter entirely instead of sending it empty.
 */
interface ReferentialsAPIPublicV1Api {

    /**
     * Récupération des référentiels
     * @param name Le nom du référentiel
     * @return [Call]<[Referentials]>
     */
    @GET("/personapi/api/v1/referentials")
    fun getUsingGET5(@Query("name") name: kotlin.String? = null): Call<Referentials>
}
