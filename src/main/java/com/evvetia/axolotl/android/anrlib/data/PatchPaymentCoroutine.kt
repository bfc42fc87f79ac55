package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.commons.android.anrlib.dsp2.queries.requests.PatchPaymentRequest
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch

internal suspend fun ProducerScope<Boolean>.patchPayment(
    action: AnrLibAxolotlDsp2Action,
    paymentId: String
) {
    action.signalCompletion(false)
    // New latch for this request. Every branch below must end in a completion signal, or await
    // never returns.
    action.latch = CountDownLatch(1)
    PaymentStorage.instance.clientId?.let { clientId ->
        val patchRequest = PatchPaymentRequest(
            clientId, PaymentStorage.instance.state, PaymentStorage.instance.redirectUri
        )
        action.anrLibAxolotlAuthentUtils.getPaymentManager(action.router, action.context)
            ?.patchPayment(paymentId, patchRequest)
            ?.done(DoneDispatcher(action, 0))
            ?.fail(Dsp2FailCallback(action, 0)) ?: run {
                // No payment manager or no request: release the waiting coroutine.
                action.signalCompletion(false)
            }
    } ?: let {
        // Without a client id no patch request is sent. Completion is posted to the UI thread
        // through TaskDispatcher instead, or signalled directly when no activity is available.
        action.monitor.logD("DSP2 Payment : No client_id found !")
        action.activityHolder.getActivity()?.runOnUiThread(TaskDispatcher(action, 0))
            ?: action.signalCompletion(false)
    }
    action.latch.await()
    // Emits the outcome recorded by whichever path released the latch.
    action.dsp2Completed.let { safeEmit(it) }
}
