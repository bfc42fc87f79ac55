/*
 * Handles the DSP2 payment flow for a screen by recognising payment deep links in either of two
 * URL formats and forwarding each payment request to PaymentService. Both link patterns are built
 * once from string resources in init. Every request method creates a fresh PaymentService and
 * returns its Deferred, so callers attach done and fail callbacks; nothing is kept between calls.
 */
package com.evvetia.commons.android.anrlib.dsp2

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.dsp2.queries.requests.PatchPaymentRequest
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.PaymentValidationsResponse
import com.evvetia.commons.android.anrlib.dsp2.service.impl.PaymentService
import com.evvetia.commons.android.anrlib.dsp2.utils.isLaunchFromHistory
import com.evvetia.mobile.component.http.http.HttpResponse

import org.jdeferred.Deferred

/**
 * Classe permettant de gérer les paiements DSP2.
 *
 * @param context [Context]
 * @param fragmentManager [FragmentManager]
 */
class PaymentManager(
    context: Context,
    fragmentManager: FragmentManager
) {

    private val patternLinkPayment: String
    private val patternLinkPaymentV2: String

    /**
     * Each pattern is a version-specific path prefix concatenated with the shared openbanking site
     * string; a link matches only if that exact concatenation appears in it.
     */
    init {
        patternLinkPayment =
            context.getString(R.string.dsp2_payment_path_prefix) + context.getString(R.string.url_site_openbanking_payment)

        patternLinkPaymentV2 =
            context.getString(R.string.dsp2_payment_v2_path_prefix) + context.getString(R.string.url_site_openbanking_payment)
    }

    companion object {
        const val PAYMENT_LINK_FLAG = "paymentLinkFlag"
        const val PAYMENT_LINK_URI = "paymentLinkUri"
    }

    /**
     * Returns false when data is null, the path is null or isLaunchFromHistory reports true for
     * the Intent; otherwise either pattern appearing anywhere in the Uri string is enough.
     */
    fun isPaymentDeeplink(intent: Intent) =
        intent.data?.run {
            !intent.isLaunchFromHistory() && path != null && (
                    toString().contains(patternLinkPayment) || toString().contains(
                        patternLinkPaymentV2
                    )
                    )
        } ?: false

    /**
     * Resolves with the parsed validation response, or fails with the error response whose body is
     * a string.
     */
    fun getPaymentInformation(PRid: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return PaymentService().getPaymentInformation(PRid)
    }

    fun getPSUid(PRid: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return PaymentService().getPSUid(PRid)
    }

    fun patchPSUid(PRid: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return PaymentService().patchPSUid(PRid)
    }

    fun patchPayment(
        PRid: String,
        patchPaymentRequest: PatchPaymentRequest
    ): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return PaymentService().patchPayment(
            PRid,
            patchPaymentRequest
        )
    }

    fun patchAccountId(PRid: String, accountId:String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return PaymentService().patchAccountId(PRid, accountId)
    }

    /**
     * Unlike the other calls, success carries the response body as a plain string.
     */
    fun confirmPayment(PRid: String): Deferred<HttpResponse<String>, HttpResponse<String>, Void> {
        return PaymentService().confirmPayment(PRid)
    }

}
