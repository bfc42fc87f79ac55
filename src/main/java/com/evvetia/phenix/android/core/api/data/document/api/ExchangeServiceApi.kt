/*
 * Retrofit contract for v2 exchanges: it creates one from an ExchangeBody, reads one by id, or
 * lists a person's exchanges with optional filters. Creation returns a String rather than an
 * ExchangeResource.
 */
package com.evvetia.phenix.android.core.api.data.document.api

import com.evvetia.phenix.android.core.api.data.document.model.ExchangeBody
import com.evvetia.phenix.android.core.api.data.document.model.ExchangeResource
import com.evvetia.phenix.android.core.api.data.document.model.ResourcesExchangeResource
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExchangeServiceApi {
    @POST("documentapi/api/v2/exchanges")
    fun createExchangeUsingPOST(
            @Body body: ExchangeBody
    ): Call<String>

    @GET("documentapi/api/v2/exchanges/{exchangeId}")
    fun getExchangeUsingGET(
            @Path("exchangeId") exchangeId: String,
            @Query("federation") federation: String? = null
    ): Call<ExchangeResource>

    /**
     * Each filter is a query parameter that Retrofit omits when null, so a call with only personId
     * lists exchanges unfiltered. Here efsCode is a query parameter, whereas the folder and
     * control reads send it as a header.
     */
    @GET("documentapi/api/v2/persons/{personId}/exchanges")
    fun getExchangesUsingGET(
            @Path("personId") personId: String,
            @Query("exchangeType") exchangeType: String? = null,
            @Query("channelCode") channelCode: String? = null,
            @Query("mediaCode") mediaCode: String? = null,
            @Query("efsCode") efsCode: String? = null
    ): Call<ResourcesExchangeResource>

}
