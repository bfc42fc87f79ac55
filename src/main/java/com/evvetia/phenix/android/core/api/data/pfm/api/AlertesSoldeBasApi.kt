/*
 * This is the same read and patch pair as the other alert services, for the low-balance alert. The
 * PATCH sends a LowBalanceAlert and both calls return an Alert.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Alert
import com.evvetia.phenix.android.core.api.data.pfm.model.LowBalanceAlert

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface AlertesSoldeBasApi {

    @GET("/pfmapi/api/v1/alert/low-balance")
    fun getUsingGET8(): Call<Alert>

    @PATCH("/pfmapi/api/v1/alert/low-balance")
    fun patchUsingPATCH1(@Body alert: LowBalanceAlert): Call<Alert>
}
