/*
 * Runs a cross-channel MCode login and blocks until it ends, then emits one response on the
 * producer. When AndroidSecurityLib is not initialized, it emits a failed response and sends no
 * request. Otherwise it replaces the action's latch and opens an MCode session. The request goes
 * through AuthenticationService with a done callback that shares value and a fail callback that
 * shares message. After latch.await returns, it builds the response from value, the action's
 * result and message.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.mobile.component.security.model.AuthenticationMode
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

suspend fun AnrLibAxolotlAuthentAction.ConnectXCanalMCodeCoroutine(
    producer: ProducerScope<Any?>,
    input: Map<String, Any?>
) {
    if (AndroidSecurityLib.isInitialized()) {
        // A missing or non-String login, mcode or session id throws IllegalArgumentException
        // before any session starts. The client id alone may be absent and is passed on as null.
        val login = input["IAuthenticationTechnical.login"] as? String
            ?: throw java.lang.IllegalArgumentException("IllegalArgumentException")

        val mcode = input["IAuthenticationTechnical.mcode"] as? String
            ?: throw java.lang.IllegalArgumentException("IllegalArgumentException")

        val cliendId = input["IAuthenticationTechnical.XCanalCliendId"] as? String

        val sessionId = input["IAuthenticationTechnical.XCanalSessionId"] as? String
            ?: throw java.lang.IllegalArgumentException("IllegalArgumentException")

        // A new latch is created on each call. The callbacks and await below must all use this
        // instance, so no second call may overlap on the same action.
        latch = CountDownLatch(1)
        val value = Ref.ObjectRef<Boolean?>()
        val message = Ref.ObjectRef<String?>()
        // The message starts as an empty string, so a success with no failure text still emits an
        // empty message.
        message.element = ""

        // The session is started with the login before the request is sent, so the security
        // context already refers to this user when the callbacks run.
        AndroidSecurityLib.getSecurityContext().startSession(login, null, AuthenticationMode.MCode)

        AuthenticationService.getInstance(router.currentFragment?.requireActivity())
            .crossCanalAuthenticateByMCode(cliendId, sessionId, login, mcode)
            .done(SetCodeAccesCallback(this@ConnectXCanalMCodeCoroutine, login, value))
            .fail(AuthentActionFailCallback(message, this@ConnectXCanalMCodeCoroutine))

        // Blocks the coroutine's thread until the latch is counted down. If no callback reaches
        // it, this call never returns.
        latch.await()

        producer.safeEmit(
            ApiResponseFactory.buildDefaultResponse(value.element, result, message.element.orEmpty())
        )
    } else {
        // The false response is flagged not completed, so a collector can tell that no
        // authentication was tried.
        monitor.logE("AndroidSecurityLib is not or no more initialized, make the flow return failure")
        producer.safeEmit(
            ApiResponseFactory.buildDefaultResponse(false, completed = false)
        )
    }
}
