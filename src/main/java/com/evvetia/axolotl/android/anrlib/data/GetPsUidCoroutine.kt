/*
 * Starts an asynchronous PSU id request for a user and blocks for up to ten seconds on a latch
 * stored on the action. The done and fail callbacks receive the action, and the fail handler
 * receives the reason holder as well. When the wait ends, a response is built from the action's
 * dsp2Completed flag and the reason text, then emitted.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.enrollment.impl.DeferredDoneCallback
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.PaymentValidationsResponse
import com.evvetia.mobile.component.http.http.HttpResponse
import org.jdeferred.DoneCallback
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.axolotl.android.common.api.ApiCallResult
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Requests the PSU id of [userId] through the payment manager and emits the result.
 */
internal suspend fun ProducerScope<Any?>.getPsUidCoroutine(action: AnrLibAxolotlDsp2Action,
                                                                 userId : String) {

    action.signalCompletion(false)

    // A new latch is created for each call and kept on the action, where the callbacks that
    // receive the action can reach it.
    action.latch = CountDownLatch(1)
    val reason = Ref.ObjectRef<String>()
    // This default text is what gets emitted when a failure carries no response, or when the wait
    // times out.
    reason.element = "Error when getting PSUid"

    // Because every step uses a safe call, promise is null when no payment manager is returned,
    // and in that case no request is sent.
    val promise = action.anrLibAxolotlAuthentUtils.getPaymentManager(action.router, action.context)
        ?.getPSUid(userId)
        ?.done(DeferredDoneCallback(action, 2) as DoneCallback<HttpResponse<PaymentValidationsResponse>>)
        ?.fail(FailHandler(FailHandler.FAIL_KIND_GET_PSUID, reason, action))

    if (promise == null) {
        reason.element = "Payment Manager cannot be instantiated"
        action.signalCompletion(false)
    }

    // await returns false on timeout; the code then only logs and still builds and emits a
    // response from the current state.
    if (!action.latch.await(10, TimeUnit.SECONDS)) { // wait for the latch or until timeout
        action.monitor.logE("getPSUid in timeout : The waiting time elapsed before the count reached zero")
    }

    // dsp2Completed is passed as both the first and the second argument.
    val data = ApiResponseFactory.buildDefaultResponse(action.dsp2Completed,
                                                       action.dsp2Completed,
                                                       reason.element)
    safeEmit(data)

}
