/*
 * Reads reconciliation data for an id, and updates a last-check date through a PUT that returns no
 * body.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Reconciliations
import com.evvetia.phenix.android.core.api.data.pfm.model.UpcomingTransaction

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ReconciliationApi {
    
    @GET("/pfmapi/api/v1/reconciliation/{id}")
    fun getReconciliableUsingGET(@Path("id") id: String): Call<Reconciliations>
    
    /**
     * Unlike the GET, this call takes the id as an Int and requires the subscribed contract number
     * as a query value. Call<Unit> tells Retrofit to discard the response body.
     */
    @PUT("/pfmapi/api/v1/reconciliation/{id}")
    fun updateLastCheckDateUsingPUT(
        @Path("id") id: Int,
        @Query("subscribedContractNumber") subscribedContractNumber: String,
        @Body upcomingTransaction: UpcomingTransaction
    ): Call<kotlin.Unit>
}
