package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentDoneCallback
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.mobile.component.security.model.AuthenticationMode
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

/**
 * Perform a connection to the Backend with authentication by biometry
 * @param channel output Flow escape
 * @param params map of the parameters for this operation
 * @throws Exception in case of exception a complete crash is expected
 */
suspend fun AnrLibAxolotlAuthentAction.connectBiometry(
    channel: ProducerScope<Any?>,
    params: Map<String, Any?>
) {
    // Without an initialised security lib the flow emits data=false, success=false and returns
    // before any session is touched.
    if (!AndroidSecurityLib.isInitialized()) {
        monitor.logE("AndroidSecurityLib is not or no more initialized, make the flow return failure")
        val connectionAuthentFailResult: Any = ApiResponseFactory.buildDefaultResponse(
            completion = false,
            completed = false
        )
        channel.safeEmit(connectionAuthentFailResult)
        return
    }

    // A missing or non-String login or hash throws IllegalArgumentException, the crash the KDoc
    // describes.
    val login: String = params["IAuthenticationTechnical.login"] as? String
        ?: throw IllegalArgumentException("IllegalArgumentException")
    val biometryHash: String = params["IAuthenticationTechnical.biometryHash"] as? String
        ?: throw IllegalArgumentException("IllegalArgumentException")

    // initialise locks
    this.latch = CountDownLatch(1)
    val result = Ref.ObjectRef<Any?>()
    val error = Ref.ObjectRef<String>()
    // Empty rather than null, so a successful connection emits an empty error message.
    error.element = ""

    // initialise the session
    val securityContext = AndroidSecurityLib.getSecurityContext()
    // The session must exist before the biometry request that relies on it.
    securityContext.startSession(
        login, null,
        AuthenticationMode.MCode
    )

    // call the auth service
    val authent = AuthenticationService.getInstance(router.currentFragment?.requireActivity())
        .strongAuthenticateByBiometry(login, biometryHash)
        .done(EnrollmentDoneCallback(this, login, result))
    // On failure the reason name is stored and setResult(false) is called.
    authent.fail(AuthenticationFailCallback(0, error, this))

    // wait for effective authent
    this.latch.await()

    // return the result
    ApiResponseFactory.buildDefaultResponse(
        completion = result.element,
        completed = this.result,
        errorMessage = error.element
    ).also { channel.safeEmit(it) }
}
