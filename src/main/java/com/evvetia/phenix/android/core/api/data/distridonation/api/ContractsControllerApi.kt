/*
 * Declares two Retrofit GET calls for one contract id, one returning the Contract and one its list
 * of Eligibility entries.
 */
package com.evvetia.phenix.android.core.api.data.distridonation.api

import com.evvetia.phenix.android.core.api.data.distridonation.model.Contract
import com.evvetia.phenix.android.core.api.data.distridonation.model.Eligibility
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ContractsControllerApi {

    @GET("/distri-donation-api/api/v1/contracts/{contractId}")
    fun getAccountUsingGET(
        @Path("contractId") contractId: String,
    ): Call<Contract>

    /**
     * Retrofit URL-encodes the contractId substituted into the path, so an id containing a slash
     * stays within one segment.
     */
    @GET("/distri-donation-api/api/v1/contracts/{contractId}/eligibilities")
    fun getEligibilitiesUsingGET(
        @Path("contractId") contractId: String,
    ): Call<List<Eligibility>>
}
