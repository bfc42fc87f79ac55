/*
 * Works on the whole alert set at one path, where GET, PATCH and POST all exchange the same Alert
 * model.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Alert

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface AlertesToutesApi {

    @GET("/pfmapi/api/v1/alert")
    fun getUsingGET(): Call<Alert>

    /**
     * Sends the same request as getUsingGET, but the response body is discarded, for callers that
     * only need the status.
     */
    @GET("/pfmapi/api/v1/alert")
    fun getUsingGETVoid(): Call<Void>

    @PATCH("/pfmapi/api/v1/alert")
    fun patchUsingPATCH(@Body alerts: Alert): Call<Alert>

    @POST("/pfmapi/api/v1/alert")
    fun postUsingPOST(@Body alerts: Alert): Call<Alert>
}
