/*
 * Gets and patches the savings alert. The PATCH body is a SavingsAlert, while both responses are
 * parsed as the shared Alert model.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Alert
import com.evvetia.phenix.android.core.api.data.pfm.model.SavingsAlert

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface AlertesSoldeHautApi {

    @GET("/pfmapi/api/v1/alert/savings")
    fun getUsingGET10(): Call<Alert>

    @PATCH("/pfmapi/api/v1/alert/savings")
    fun patchUsingPATCH3(@Body alert: SavingsAlert): Call<Alert>
}
