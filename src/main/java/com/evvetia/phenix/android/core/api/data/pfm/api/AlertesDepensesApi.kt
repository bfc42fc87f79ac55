/*
 * Reads and patches the passive-transaction alert at one endpoint. The PATCH sends a
 * PassiveTransactionAlert, but both calls return the general Alert model.
 */
package com.evvetia.phenix.android.core.api.data.pfm.api

import com.evvetia.phenix.android.core.api.data.pfm.model.Alert
import com.evvetia.phenix.android.core.api.data.pfm.model.PassiveTransactionAlert

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface AlertesDepensesApi {

    @GET("/pfmapi/api/v1/alert/passive-transaction")
    fun getUsingGET9(): Call<Alert>

    @PATCH("/pfmapi/api/v1/alert/passive-transaction")
    fun patchUsingPATCH2(@Body alert: PassiveTransactionAlert): Call<Alert>
}
