/*
 * Fetches budgets, either across categories or for one category id. Each request is bounded by two
 * required pairs of Long query values, cStart/cStop and pStart/pStop.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Budget

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CategorisationBudgetApi {
    
    /**
     * The category id goes into the path, and Retrofit URL-encodes it as a single path segment.
     */
    @GET("/pfmapi/api/v1/budgets/{idCategory}")
    fun getByCategoryUsingGET(
        @Path("idCategory") idCategory: String,
        @Query("cStart") cStart: Long,
        @Query("cStop") cStop: Long,
        @Query("pStart") pStart: Long,
        @Query("pStop") pStop: Long,
        @Query("contractNumber") contractNumber: String? = null,
        @Query("externalContractNumber") externalContractNumber: String? = null
    ): Call<Budget>
    
    /**
     * The optional contract filters default to null, and Retrofit leaves null query parameters out
     * of the URL. A call with only the four bounds therefore sends no contract filter.
     */
    @GET("/pfmapi/api/v1/budgets")
    fun getUsingGET2(
        @Query("cStart") cStart: Long,
        @Query("cStop") cStop: Long,
        @Query("pStart") pStart: Long,
        @Query("pStop") pStop: Long,
        @Query("contractNumber") contractNumber: String? = null,
        @Query("externalContractNumber") externalContractNumber: String? = null
    ): Call<Budget>
}
