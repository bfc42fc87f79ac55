/*
 * Declares the asynchronous steps on one payment transaction, keyed by its id: reading the
 * payment, getting or patching the PSUid, patching the payment, setting an account id, and
 * confirming. Unlike the account and consent services, each Deferred here resolves and rejects
 * with a raw HttpResponse. A failure carries its body as a String, so callers inspect the status
 * themselves. Confirmation resolves with a String response rather than the payment model.
 */
package com.evvetia.commons.android.anrlib.dsp2.service

import com.evvetia.commons.android.anrlib.dsp2.queries.requests.PatchPaymentRequest
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.PaymentValidationsResponse
import com.evvetia.mobile.component.http.http.HttpResponse

import org.jdeferred.Deferred

interface IPaymentService {
    /**
     * None of the methods below reject with this type. Their failures are HttpResponse<String>.
     */
    class PaymentServiceError(val reason: Reason) {
        enum class Reason {
            UNKNOWN,
            UNAUTHORIZED;
        }
    }

    /**
     * Get payment information.
     */
    fun getPaymentInformation(transactionId: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>

    /**
     * Get PSUid.
     */
    fun getPSUid(transactionId: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>

    /**
     * Patch PSUid.
     */
    fun patchPSUid(transactionId: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>

    /**
     * Patch payment.
     */
    fun patchPayment(transactionId: String, patchPaymentRequest: PatchPaymentRequest): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>

    /**
     * Patch account Id.
     */
    fun patchAccountId(transactionId: String, accountId: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>

    /**
     * Confirm payment.
     */
    fun confirmPayment(transactionId: String): Deferred<HttpResponse<String>, HttpResponse<String>, Void>
}
