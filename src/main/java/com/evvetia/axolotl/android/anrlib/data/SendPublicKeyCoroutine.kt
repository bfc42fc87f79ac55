/*
 * Resets enrollment, sends the public key for a login from the current activity, and blocks on a
 * latch stored on the action. Holders for the result and the reason are shared with the done and
 * fail callbacks. When the latch is released, a response is built from them and the action's
 * authenticationDone flag, then emitted.
 */
package com.evvetia.axolotl.android.anrlib.data

import androidx.appcompat.app.AppCompatActivity
import com.evvetia.anrlib.core.services.operation.impl.OperationDoneCallback
import com.evvetia.anrlib.core.services.security.impl.SecurityService
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.axolotl.android.common.api.ApiCallResult
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Sends the public key for the given login to the server, waits for the result and emits it.
 */
suspend fun ProducerScope<Any?>.sendPublicKeyCoroutine(
    action: AnrLibAxolotlSecurityAction,
    arguments: Map<String, Any>,
) {
    // A missing or non-String login throws before enrollment is reset or anything is sent.
    val login = arguments["IAuthenticationTechnical.login"] as? String ?: throw IllegalArgumentException()
    action.resetEnrollment(arguments)

    action.latch = CountDownLatch(1)
    // No value is written to it before the send, so if no callback sets it, its element is still
    // null when the response is built.
    val response = Ref.ObjectRef<Boolean>()
    val reason = Ref.ObjectRef<String>()
    // An empty string is kept unless a failure writes an error text.
    reason.element = ""

    SecurityService.getInstance()
        .sendPublicKeyToServer(action.activityHolder.getActivity() as AppCompatActivity, login)
        .done(OperationDoneCallback(2,
                                    action,
                                    arguments,
                                    response))
        .fail(SecurityKeyFailCallback(response, reason, action))

    // There is no timeout here, so the thread stays blocked and nothing is emitted until a
    // callback counts the latch down.
    action.latch.await() // blocks until the latch is released

    val data = ApiResponseFactory.buildDefaultResponse(response.element,
                                                       action.authenticationDone,
                                                       reason.element)
    safeEmit(data)
}
