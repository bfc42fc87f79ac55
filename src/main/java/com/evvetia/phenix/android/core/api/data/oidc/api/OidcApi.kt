/*
 * Declares the OIDC endpoints that Retrofit turns into calls: an authorization GET with query
 * parameters and a form-encoded token POST that returns a TokenResponse.
 */
package com.evvetia.phenix.android.core.api.data.oidc.api

import com.evvetia.phenix.android.core.api.data.oidc.model.TokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OidcApi {

    /**
     * The return type is Call<Void>, so any body is dropped, and because the providers turn off
     * redirects, a redirect reply comes back as the response.
     */
    @GET("/oidc/authorize")
    fun getAuthorize(
        @Query("redirect_uri") redirectUri: String,
        @Query("client_id") clientId: String,
        @Query("response_type") responseType: String,
        @Query("scope") scope: String
    ): Call<Void>

    /**
     * Retrofit leaves null fields out of the form body, so callers send only the arguments they
     * pass.
     */
    @FormUrlEncoded
    @POST("/oidc/token")
    fun generateToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String? = null,
        @Field("grant_type") grantType: String? = null,
        @Field("redirect_uri") redirectUri: String? = null,
        @Field("code") code: String? = null,
        @Field("subject_token_type") subjectTokenType: String? = null,
        @Field("subject_token") subjectToken: String? = null,
        @Field("actor_token_type") actorTokenType: String? = null,
        @Field("actor_token") actorToken: String? = null
    ): Call<TokenResponse>
}
