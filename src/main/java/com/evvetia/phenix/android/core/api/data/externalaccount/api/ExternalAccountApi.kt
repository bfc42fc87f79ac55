/*
 * Declares the Retrofit endpoints that fetch external accounts and update an account's custom
 * parameters. Each method only returns an unexecuted Call, so no request is sent until the caller
 * runs execute or enqueue on it.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount.api

import com.evvetia.phenix.android.core.api.data.externalaccount.model.ExternalAccount
import com.evvetia.phenix.android.core.api.data.externalaccount.model.UpdateCustomParameterRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface ExternalAccountApi {

    @GET("/externalaccountapi/accounts/{accountId}")
    fun getAccountUsingGET(
        @Path("accountId")
        accountId: String
    ): Call<ExternalAccount>

    /**
     * A null connectionId makes Retrofit leave out the query parameter, so the server receives no
     * connection filter.
     */
    @GET("/externalaccountapi/accounts")
    fun getAccountsUsingGET(
        @Query("connectionId")
        connectionId: String? = null
    ): Call<List<ExternalAccount>>

    /**
     * The request is serialized as the JSON body, and the Unit return type means any response body
     * is discarded.
     */
    @PATCH("/externalaccountapi/accounts/{accountId}/customerParameters")
    fun patchAccountWithCustomParametersUsingPATCH(
        @Path("accountId")
        accountId: String,
        @Body
        request: UpdateCustomParameterRequest
    ): Call<Unit>

}
