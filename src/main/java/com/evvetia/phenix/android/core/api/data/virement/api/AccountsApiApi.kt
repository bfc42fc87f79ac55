/*
 * Declares a Retrofit GET for the account list with channel as a query parameter; the leading
 * slash resolves the path from the base URL's host.
 */
package com.evvetia.phenix.android.core.api.data.virement.api

import com.evvetia.phenix.android.core.api.data.virement.model.Account
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AccountsApiApi {
    
    /**
     * Get customer accounts
     * @param channel Acquisition channel 
     * @return [Call]<[kotlin.collections.List<Account>]>
     */
    @GET("/virementapi/v1/accounts")
    fun getAccounts(@Query("channel") channel: kotlin.String): Call<kotlin.collections.List<Account>>

}
