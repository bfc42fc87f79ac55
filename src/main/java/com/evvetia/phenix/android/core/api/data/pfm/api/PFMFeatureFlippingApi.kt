/*
 * Reads and sets one feature by its id. The GET can be narrowed to one contract with an optional
 * contractNumber, which is omitted when null. The PUT sends a FeatureInput body and returns the
 * resulting Feature.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Feature
import com.evvetia.phenix.android.core.api.data.pfm.model.FeatureInput

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PFMFeatureFlippingApi {
    
    @GET("/pfmapi/api/v1/features/{id}")
    fun getUsingGET5(
        @Path("id") id: String,
        @Query("contractNumber") contractNumber: String? = null
    ): Call<Feature>
    
    @PUT("/pfmapi/api/v1/features/{id}")
    fun setUsingPUT(
        @Path("id") id: String,
        @Body input: FeatureInput
    ): Call<Feature>
}
