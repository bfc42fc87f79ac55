/*
 * Declares the Retrofit endpoint that fetches the list of external banks as a deferred call.
 */
package com.evvetia.phenix.android.core.api.data.externalbank.api

import com.evvetia.phenix.android.core.api.data.externalbank.model.Bank
import retrofit2.Call
import retrofit2.http.GET

interface ExternalBankApi {
    @GET("/externalbankapi/banks")
    fun getBanksUsingGET(): Call<List<Bank>>
}
