package com.evvetia.phenix.android.core.api.data.virement.api

import com.evvetia.phenix.android.core.api.data.virement.model.ControlIbanBic
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Although this is a POST, iban and bic go into the URL query string, URL-encoded by Retrofit, and
 * no request body is sent.
 */
interface ControlIbanBicApi {
    
    /**
     * controle IBAN/BIC
     * Controle de la validité d&#39;un RIB (IBAN/BIC)
     * @param iban IBAN 
     * @param bic BIC 
     * @return [Call]<[ControlIbanBic]>
     */
    @POST("/virementapi/v1/oauth/ibanbic")
    fun postControl(@Query("iban") iban: kotlin.String, @Query("bic") bic: kotlin.String): Call<ControlIbanBic>

}
