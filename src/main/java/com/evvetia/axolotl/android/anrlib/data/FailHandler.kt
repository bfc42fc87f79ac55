/*
 * Routes a jdeferred failure to one of several handlings, chosen by an integer kind, with target
 * and extra cast per kind when onFail runs. For a PSU id failure, it copies the response's link
 * header into PaymentStorage and its body into the caller's reason holder, then signals completion
 * as unsuccessful. Other kinds hand the error to AuthenticationManager or to TotpQueryBuilder.
 */
package com.evvetia.axolotl.android.anrlib.data

import android.content.Context
import com.evvetia.anrlib.core.services.ANRLibCoreError
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.mobile.component.http.http.HttpResponse
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.security.http.TotpQueryBuilder
import org.jdeferred.FailCallback
import kotlin.jvm.internal.Ref

class FailHandler<T>(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : FailCallback<T> {

    /**
     * Dispatches the failure to the handling selected by [kind].
     */
    override fun onFail(result: T) {

        // Only kinds 0 and 1 have their own branch, so FAIL_KIND_VALIDATE_TOKEN (2) and any
        // unknown value all take the else branch.
        when (kind) {
            FAIL_KIND_GET_PSUID -> {
                // target is the caller's reason holder, which the caller reads after its wait
                // ends.
                val reason = target as Ref.ObjectRef<String>
                val dsp2 = extra as AnrLibAxolotlDsp2Action
                val httpResponse = result as HttpResponse<*>?
                httpResponse?.headers?.get("link")?.let { nextUrl ->
                    PaymentStorage.instance.unsucessfulUrl = nextUrl
                }
                // With a null response, the reason keeps the caller's default text and no link is
                // stored.
                if (httpResponse != null) {
                    reason.element = httpResponse.stringResponse
                }
                // Called on every PSU id failure, after the reason has been written.
                dsp2.signalCompletion(false)
            }

            FAIL_KIND_SEND_MEMENTO ->
                (target as AuthenticationManager).handleCrossCanalMCodeEnrollmentError(
                    extra as String,
                    result as ANRLibCoreError?
                )

            else ->
                TotpQueryBuilder.runValidateClientException(
                    target as QueryBuilder.QueryImpl,
                    extra as Context,
                    result as Exception?
                )

        }

    }

    companion object {
        const val FAIL_KIND_GET_PSUID = 0
        const val FAIL_KIND_SEND_MEMENTO = 1
        const val FAIL_KIND_VALIDATE_TOKEN = 2
    }

}
