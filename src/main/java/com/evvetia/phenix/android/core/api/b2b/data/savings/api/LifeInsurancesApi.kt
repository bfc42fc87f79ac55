/*
 * Retrofit endpoints for a savings service: list contracts, then pass a Contract's
 * cryptedContractNumber to fetch its details or a redirection value. Each method only builds a
 * Call, and nothing is sent until it is executed or enqueued.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings.api

import com.evvetia.phenix.android.core.api.b2b.data.savings.model.Contract
import com.evvetia.phenix.android.core.api.b2b.data.savings.model.LifeInsuranceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface LifeInsurancesApi {

    @GET("/savingsb2bapi/api/v1/contractslist")
    fun getLifeInsurancesListUsingGET(): Call<List<Contract>>

    /**
     * Retrofit URL-encodes the argument before putting it into the path.
     */
    @GET("/savingsb2bapi/api/v1/contractdetails/{cryptedContractNumber}")
    fun getLifeInsuranceDetailsUsingGET(
        @Path("cryptedContractNumber") cryptedContractNumber: String
    ): Call<LifeInsuranceResponse>

    @GET("/savingsb2bapi/api/v1/redirection/{cryptedContractNumber}")
    fun getRedirectionUrlUsingGET(
        @Path("cryptedContractNumber") cryptedContractNumber: String
    ): Call<String>

}
