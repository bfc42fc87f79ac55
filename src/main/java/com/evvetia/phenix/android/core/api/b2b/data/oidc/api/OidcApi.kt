/*
 * Declares a Retrofit interface with one POST call, sent without a body, whose response is
 * converted into Code.
 */
package com.evvetia.phenix.android.core.api.b2b.data.oidc.api

import com.evvetia.phenix.android.core.api.b2b.data.oidc.model.Code
import retrofit2.Call
import retrofit2.http.POST

interface OidcApi {

    /**
     * Retrieves an SSO authorization code
     */
    @POST("/oidc/init-sso-axf")
    fun getSsoOidcAxfCodeUsingPOST(): Call<Code>
}
