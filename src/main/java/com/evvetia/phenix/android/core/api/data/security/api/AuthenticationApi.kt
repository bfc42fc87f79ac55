package com.evvetia.phenix.android.core.api.data.security.api

import com.evvetia.phenix.android.core.api.data.security.model.AuthenticateJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.AuthenticateJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.CreateJwtTokenJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.CreateJwtTokenJsonResponse
import com.evvetia.phenix.android.core.api.data.security.model.CreateTokensJsonRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * v2AuthenticatePost takes nine String arguments, eight of them headers. Swapping two positional
 * arguments still compiles but sends values under the wrong header names, so call it with named
 * arguments. HTTP header names are case-insensitive, so the lowercase spellings here still match.
 * xcanalAuthenticatePost shares its path and request type with the same method in CrossCanalApi
 * and EnrollmentApi, so change all three together.
 */
interface AuthenticationApi {

     /**
      * 
      * This service is used to generate a &#39;php&#39; token that will store in session and will be able to consume webconnector.
      * @param request 
      * @return [Call]<[Unit]>
      */
    @POST("/securityapi/xcanal-authenticate")
    fun xcanalAuthenticatePost(
        @Body request: CreateTokensJsonRequest
    ): Call<Unit>


     /**
      * This service is used to generate a Json Web Token that will store in session and will be able to consume webconnector
      * @param authorization 
      * @param request 
      * @return [Call]<[CreateJwtTokenJsonResponse]>
      */
    @POST("/securityapi/jwt-token")
    fun jwtTokenPost(
        @Header(value = "Authorization") authorization: kotlin.String, @Body request: CreateJwtTokenJsonRequest
    ): Call<CreateJwtTokenJsonResponse>

     /**
      * This service is used to authenticate the user
      * @param xForwardedFor 
      * @param userAgent 
      * @param request 
      * @param proxyPath 
      * @param tppSignatureTimestamp 
      * @param tppEtsiAuthorizationNumber 
      * @param digest 
      * @param evvetiaPsd2Clientid 
      * @param signature 
      * @return [Call]<[AuthenticateJsonResponse]>
      */
    @POST("/securityapi/v2/authenticate")
    fun v2AuthenticatePost(
        @Header(value = "X-Forwarded-For") xForwardedFor: kotlin.String, @Header(value = "user-agent") userAgent: kotlin.String, @Body request: AuthenticateJsonRequest, @Header(value = "proxy-path") proxyPath: kotlin.String, @Header(value = "tpp-signature-timestamp") tppSignatureTimestamp: kotlin.String, @Header(value = "tpp-etsi-authorization-number") tppEtsiAuthorizationNumber: kotlin.String, @Header(value = "digest") digest: kotlin.String, @Header(value = "evvetia-psd2-clientid") evvetiaPsd2Clientid: kotlin.String, @Header(value = "signature") signature: kotlin.String
    ): Call<AuthenticateJsonResponse>

}
