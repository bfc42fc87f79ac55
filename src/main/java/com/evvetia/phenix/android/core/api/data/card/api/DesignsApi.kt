/*
 * Retrofit endpoint returning a card design, looked up by id, as byte arrays.
 */
package com.evvetia.phenix.android.core.api.data.card.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface DesignsApi {
    @GET("/cartefedesapi/api/v1/designs/{id}")
    fun getDesignUsingGET(@Path("id") id: String): Call<List<ByteArray>>
}
