package com.evvetia.commons.android.anrlib.dsp2.queries

import com.evvetia.anrlib.core.AnrLib
import com.evvetia.commons.android.anrlib.dsp2.queries.requests.ConsentAuthorizeRequest
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.ConsentAuthorizeResponse
import com.evvetia.mobile.component.http.http.TypedQueryBuilder

/**
 * Requests of the consent API and the query parameters of a consent deep link.
 */
object ConsentApiQueries {
    const val CLIENT_ID = "client_id"
    const val REDIRECT_URI = "redirect_uri"
    const val SCOPE = "scope"
    const val RESPONSE_TYPE = "response_type"
    const val STATE = "state"

    private const val CONSENT_API = "consentapi/"

    /**
     * Checks that the client id of a consent deep link belongs to a known provider.
     */
    fun verifyClientId(request: ConsentAuthorizeRequest): TypedQueryBuilder<ConsentAuthorizeResponse> {
        val ctx = AnrLib.getSecurityContext()
        return ctx.queryBuilder()
            .url(ctx.apigeeBaseUrl, CONSENT_API, "consents-collections/authorize")
            .oAuthToken(ctx.currentOauthToken)
            .jsonPost(request)
            .responseType(ConsentAuthorizeResponse::class.java)
    }
}
