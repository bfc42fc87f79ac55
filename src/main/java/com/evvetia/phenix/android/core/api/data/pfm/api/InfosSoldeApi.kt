package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.BalanceSummary

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface InfosSoldeApi {
    
    @GET("/pfmapi/api/v1/balance-summary")
    fun getUsingGET1(): Call<BalanceSummary>
    
    /**
     * Same path as getUsingGET1. Only the method and the body differ.
     */
    @POST("/pfmapi/api/v1/balance-summary")
    fun postUsingPOST2(@Body balanceSummary: BalanceSummary): Call<BalanceSummary>
}
