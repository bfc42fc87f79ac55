/*
 * Retrofit service with one POST that sends a ContractsRequest body and returns ContractsResponse.
 */
package com.evvetia.phenix.android.core.api.data.domi.api

import com.evvetia.phenix.android.core.api.data.domi.model.ContractsRequest
import com.evvetia.phenix.android.core.api.data.domi.model.ContractsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ContractsApi {

    /**
     * The leading slash makes this path absolute from the base URL's host.
     */
    @POST("/domiapi/oauth/json/accesAbonnement")
    fun getContracts(
        @Body contractsRequest: ContractsRequest
    ): Call<ContractsResponse>
}
