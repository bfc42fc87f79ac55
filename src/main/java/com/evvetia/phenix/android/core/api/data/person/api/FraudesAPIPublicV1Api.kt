package com.evvetia.phenix.android.core.api.data.person.api

import com.evvetia.phenix.android.core.api.data.person.model.Fraud
import retrofit2.Call
import retrofit2.http.Query
import retrofit2.http.GET

/**
 * Reads the client's fraud-prevention indicator from /personapi/api/v1/frauds as a single Fraud.
 */
interface FraudesAPIPublicV1Api{

    /**
     * get_frauds
     * récupération de l'indicateur de la prévention fraude du client
     *
     * @param phone client phone
     */
    @GET("/personapi/api/v1/frauds")
    fun getUsingGET2(@Query("phone") phone: String? = null
    ): Call<Fraud>
  }
