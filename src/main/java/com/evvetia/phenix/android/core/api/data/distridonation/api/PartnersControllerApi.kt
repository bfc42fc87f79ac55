/*
 * Declares one Retrofit GET that fetches the PartnersResponse for a contract id placed in the
 * path.
 */
package com.evvetia.phenix.android.core.api.data.distridonation.api

import com.evvetia.phenix.android.core.api.data.distridonation.model.PartnersResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface PartnersControllerApi {
    @GET("/distri-donation-api/api/v1/contracts/{contractId}/partners")
    fun getPartnersUsingGET(
        @Path("contractId") contractId: String,
    ): Call<PartnersResponse>
}
