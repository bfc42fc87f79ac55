/*
 * Retrofit interface with a single GET call that fetches the last authentication record as an
 * AccessHistoryItemResponse.
 */
package com.evvetia.phenix.android.core.api.data.servau.api

import com.evvetia.phenix.android.core.api.data.servau.model.AccessHistoryItemResponse
import retrofit2.Call
import retrofit2.http.GET

interface ServauApi {

    @GET("/servau/last-authentication")
    fun lastAuthentication(): Call<AccessHistoryItemResponse>
}
