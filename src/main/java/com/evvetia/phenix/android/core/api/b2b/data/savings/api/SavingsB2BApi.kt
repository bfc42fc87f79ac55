/*
 * Retrofit endpoints with the same paths and return types as LifeInsurancesApi: a contract list,
 * then details or a redirection value keyed by a Contract's cryptedContractNumber. A request runs
 * only when its Call is executed or enqueued.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings.api

import com.evvetia.phenix.android.core.api.b2b.data.savings.model.Contract
import com.evvetia.phenix.android.core.api.b2b.data.savings.model.LifeInsuranceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SavingsB2BApi {

    /**
     * The leading slash makes this path resolve from the base URL's host root.
     */
    @GET("/savingsb2bapi/api/v1/contractslist")
    fun getLifeInsurancesListUsingGET(): Call<List<Contract>>

    @GET("/savingsb2bapi/api/v1/contractdetails/{cryptedContractNumber}")
    fun getLifeInsuranceDetailsUsingGET(
        @Path("cryptedContractNumber") cryptedContractNumber: String
    ): Call<LifeInsuranceResponse>

    @GET("/savingsb2bapi/api/v1/redirection/{cryptedContractNumber}")
    fun getRedirectionUrlUsingGET(
        @Path("cryptedContractNumber") cryptedContractNumber: String
    ): Call<String>

}
