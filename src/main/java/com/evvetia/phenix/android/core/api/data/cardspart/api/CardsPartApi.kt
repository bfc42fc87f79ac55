/*
 * Retrofit declarations for two cards-part GET endpoints, a boolean flags read and a
 * per-card-contract transactions accumulation, each returning a Call that the caller must execute
 * or enqueue.
 */
package com.evvetia.phenix.android.core.api.data.cardspart.api

import com.evvetia.phenix.android.core.api.data.cardspart.model.TransactionsAccumulation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CardsPartApi {

    @GET("/cards-part-api/api/cards/flags")
    fun getBankingState(): Call<Boolean>

    @GET("/cards-part-api/api/cards/{cardContractId}/transactions-accumulations")
    fun getTransactionAccumulationGET(
        @Path("cardContractId") cardContractId: String
    ): Call<TransactionsAccumulation>
}
