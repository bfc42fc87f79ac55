/*
 * Builds the query that looks up one enrolled third-party provider by client id. The URL, the
 * OAuth token and the query builder all come from the library's security context.
 */
package com.evvetia.commons.android.anrlib.dsp2.queries

import com.evvetia.anrlib.core.AnrLib
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.EnrolledTppInformationResponse
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.TypedQueryBuilder

/**
 * Requests of the repository of third-party providers.
 */
object TppRepositoryApiQueries {
    /**
     * The path segment that sits between the base URL and tpps/{clientId}.
     */
    private const val TPP_REPOSITORY_API = "tpprepositoryapi/"

    /**
     * For example, clientId "abc" becomes the resource tpps/abc, and efs is added as the efs
     * parameter.
     */
    fun getEnrolledTppInformation(clientId: String, efs: String): TypedQueryBuilder<EnrolledTppInformationResponse> {
        // The context is read again on each call, so each query uses the base URL and token
        // current at that moment.
        val ctx = AnrLib.getSecurityContext()
        return ctx.queryBuilder()
            .url(ctx.apigeeBaseUrl, TPP_REPOSITORY_API, "tpps/$clientId")
            .oAuthToken(ctx.currentOauthToken)
            .method(QueryBuilder.HttpMethod.GET)
            .param("efs", efs)
            .responseType(EnrolledTppInformationResponse::class.java)
    }
}
