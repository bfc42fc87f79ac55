/*
 * Checks the client ID in a URI through the consent manager and emits one Boolean ApiCallResult.
 * It installs a fresh latch, attaches success and failure callbacks to the verification promise,
 * then waits up to ten seconds in every case. On timeout it only logs, and it still builds the
 * response from the action's current dsp2Completed flag.
 */
package com.evvetia.axolotl.android.anrlib.data

import android.net.Uri
import com.evvetia.axolotl.android.anrlib.data.ApiResponseFactory.buildDefaultResponse
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.commons.android.anrlib.dsp2.ConsentManager
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class VerifyClientIdCoroutine(private val action: AnrLibAxolotlDsp2Action,
                              private val uri: Uri) {
    /**
     * Verifies the client ID of the given URI and emits the result.
     */
    suspend fun verify(channel: ProducerScope<Any?>) {
        action.signalCompletion(java.lang.Boolean.FALSE)
        action.latch = CountDownLatch(1)
        val errorRef: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
        errorRef.element = "Error when verifying client ID"
        val consent: ConsentManager? =
                action.anrLibAxolotlAuthentUtils.getConsentManager(action.router, action.context)
        val promise = consent?.verifyClientId(uri)
                ?.done(ConsentOrValidationDoneCallback(uri,action, 0))
                ?.fail(DataFailCallback(errorRef, action, 1))
        // When there is no promise, the wait below still runs, and it ends before ten seconds only
        // if the latch is counted down.
        if (promise == null) {
            // no consent manager or no promise to wait for
            errorRef.element = "Consent Manager cannot be instantiated"
            action.signalCompletion(java.lang.Boolean.FALSE)
        }
        val result = action.latch.await(10, TimeUnit.SECONDS)
        if (!result) {
            action.monitor.logE("verifyClientId in timeout : The waiting time elapsed before the count reached zero")
        }
        // dsp2Completed is both the payload and the flag. True gives Success(true) with code 200.
        // False gives an HttpError carrying errorRef's text with code 400.
        val response: ApiCallResult<Boolean> = buildDefaultResponse(
                action. dsp2Completed,
                action.dsp2Completed,
                errorRef.element
        )
        channel.safeEmit(response)
    }
}
