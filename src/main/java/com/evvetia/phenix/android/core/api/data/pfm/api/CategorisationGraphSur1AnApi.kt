/*
 * Requests a TimeLine from the histories endpoint, narrowed by optional category, subcategory,
 * hashtag and contract filters. Every parameter defaults to null and Retrofit omits null query
 * values, so a bare call sends no filters at all.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.TimeLine

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CategorisationGraphSur1AnApi {
    
    @GET("/pfmapi/api/v1/histories")
    fun getUsingGET7(
        @Query("category") category: String? = null,
        @Query("contractNumber") contractNumber: String? = null,
        @Query("externalContractNumber") externalContractNumber: String? = null,
        @Query("hashtag") hashtag: String? = null,
        @Query("subcategory") subcategory: String? = null
    ): Call<TimeLine>
}
