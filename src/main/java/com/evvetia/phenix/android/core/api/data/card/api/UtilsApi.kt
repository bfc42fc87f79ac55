/*
 * Retrofit endpoint returning the crypt result for an id as a string.
 */
package com.evvetia.phenix.android.core.api.data.card.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface UtilsApi {
    @GET("/cartefedesapi/api/v1/utils/crypt/{id}")
    fun cryptUsingGET(@Path("id") id: String): Call<String>
}
