/*
 * Builds typed requests on one payment validation, each addressed under
 * paymentvalidationapi/payment-validations/ on the security context's base URL. Every method goes
 * through paymentQuery, which reads the security context at call time for the URL and the current
 * OAuth token. The caller then adds a JSON body where one is needed, followed by the response
 * type.
 */
package com.evvetia.commons.android.anrlib.dsp2.queries

import com.evvetia.anrlib.core.AnrLib
import com.evvetia.commons.android.anrlib.dsp2.queries.requests.PatchPaymentRequest
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.PaymentValidationsResponse
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.TypedQueryBuilder

/**
 * Requests of the payment validation API, for the payment request PRid.
 */
object PaymentValidationQueries {
    private const val PAYMENT_VALIDATIONS = "paymentvalidationapi/payment-validations/"

    /**
     * PRid and path are joined with no separator, so path must start with "/" or be empty: PRid
     * "42" with "/psu" gives payment-validations/42/psu.
     */
    private fun paymentQuery(PRid: String, path: String, method: QueryBuilder.HttpMethod): QueryBuilder {
        val ctx = AnrLib.getSecurityContext()
        return ctx.queryBuilder()
            .url(ctx.apigeeBaseUrl, PAYMENT_VALIDATIONS, PRid + path)
            .oAuthToken(ctx.currentOauthToken)
            .method(method)
    }

    fun getPaymentInformation(PRid: String): TypedQueryBuilder<PaymentValidationsResponse> =
        paymentQuery(PRid, "", QueryBuilder.HttpMethod.GET)
            .responseType(PaymentValidationsResponse::class.java)

    fun getPSUid(PRid: String): TypedQueryBuilder<PaymentValidationsResponse> =
        paymentQuery(PRid, "/psu", QueryBuilder.HttpMethod.GET)
            .responseType(PaymentValidationsResponse::class.java)

    fun patchPSUid(PRid: String): TypedQueryBuilder<PaymentValidationsResponse> =
        paymentQuery(PRid, "/psu", QueryBuilder.HttpMethod.PATCH)
            .responseType(PaymentValidationsResponse::class.java)

    fun patchPayment(PRid: String, patchPaymentRequest: PatchPaymentRequest): TypedQueryBuilder<PaymentValidationsResponse> =
        paymentQuery(PRid, "", QueryBuilder.HttpMethod.PATCH)
            .jsonPatch(patchPaymentRequest)
            .responseType(PaymentValidationsResponse::class.java)

    /**
     * The body is a JSON object with the single key accountId.
     */
    fun patchAccountId(PRid: String, accountId: String): TypedQueryBuilder<PaymentValidationsResponse> =
        paymentQuery(PRid, "/debtor-account", QueryBuilder.HttpMethod.PATCH)
            .jsonPatch(mapOf("accountId" to accountId))
            .responseType(PaymentValidationsResponse::class.java)

    /**
     * The confirmation answer is read as a plain String rather than as a
     * PaymentValidationsResponse.
     */
    fun confirmPayment(PRid: String): TypedQueryBuilder<String> =
        paymentQuery(PRid, "/confirmation", QueryBuilder.HttpMethod.POST)
            .responseType(String::class.java)
}
