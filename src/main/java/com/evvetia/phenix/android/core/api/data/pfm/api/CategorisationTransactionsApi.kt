/*
 * Reads, lists and patches transactions identified by a domiramaKey, with v1 and v2 routes side by
 * side. Lookups and updates put the key in the path, while listing takes a required date range
 * plus optional filters.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Transaction
import com.evvetia.phenix.android.core.api.data.pfm.model.Transactions

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface CategorisationTransactionsApi {
    
    @GET("/pfmapi/api/v1/transactions/{domiramaKey}")
    fun getByIdUsingGET(@Path("domiramaKey") domiramaKey: String): Call<Transaction>
    
    /**
     * The v2 lookup adds an optional external flag. When the flag is left null, Retrofit omits it,
     * so the request differs from the v1 call only in its version prefix.
     */
    @GET("/pfmapi/api/v2/transactions/{domiramaKey}")
    fun getByIdUsingGET1(
        @Path("domiramaKey") domiramaKey: String,
        @Query("external") external: Boolean? = null
    ): Call<Transaction>

    /**
     * startDate and stopDate are required Longs and are always sent. The other filters are dropped
     * from the query when they are null.
     */
    @GET("/pfmapi/api/v1/transactions")
    fun getUsingGET11(
        @Query("startDate") startDate: Long,
        @Query("stopDate") stopDate: Long,
        @Query("category") category: String? = null,
        @Query("contractNumber") contractNumber: String? = null,
        @Query("externalContractNumber") externalContractNumber: String? = null,
        @Query("hashtag") hashtag: String? = null,
        @Query("subcategory") subcategory: String? = null
    ): Call<Transactions>

    /**
     * The path key names the transaction, and the body is the whole Transaction model serialized
     * by the configured converter.
     */
    @PATCH("/pfmapi/api/v1/transactions/{domiramaKey}")
    fun updateTransactionUsingPATCH(
        @Path("domiramaKey") domiramaKey: String,
        @Body transaction: Transaction
    ): Call<Transaction>

    /**
     * The v2 patch also accepts optional contract numbers as query parameters alongside the body.
     * Each one is left out of the URL when it is null.
     */
    @PATCH("/pfmapi/api/v2/transactions/{domiramaKey}")
    fun updateTransactionUsingPATCH1(
        @Path("domiramaKey") domiramaKey: String,
        @Body transaction: Transaction,
        @Query("contractNumber") contractNumber: String? = null,
        @Query("externalContractNumber") externalContractNumber: String? = null
    ): Call<Transaction>
}
