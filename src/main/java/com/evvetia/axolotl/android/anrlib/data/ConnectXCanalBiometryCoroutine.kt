/*
 * Authenticates a user across channels by biometry and emits one response. It checks that the
 * security library is initialized and reads the login, biometry hash, channel client id and
 * session id from args. It then opens an MCode session for that login and starts the cross-channel
 * biometric authentication, whose done and fail callbacks write into holders created here. After
 * the latch wait, the success holder, action.result and the error reason make up the emitted
 * response.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.mobile.component.security.model.AuthenticationMode
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

suspend fun ProducerScope<Any?>.connectXCanalBiometry(
    action: AnrLibAxolotlAuthentAction,
    args: Map<String, Any?>
) {
    // Without an initialized library, the flow emits false data and a false status, and returns
    // before reading args or opening a session.
    if (!AndroidSecurityLib.isInitialized()) {
        val msg = "AndroidSecurityLib is not or no more initialized, make the flow return failure"
        action.monitor.logE(msg)
        val result = ApiResponseFactory.buildDefaultResponse(false, false)
        safeEmit(result)
        return
    }
    // Login, biometry hash and session id are required, and a missing or non-String value throws;
    // only the client id may be null.
    val user: String =
        args["IAuthenticationTechnical.login"] as? String
            ?: throw IllegalArgumentException("IllegalArgumentException")
    val biometryHash: String =
        args["IAuthenticationTechnical.biometryHash"] as? String
            ?: throw IllegalArgumentException("IllegalArgumentException")
    val xCanalClientId: String? =
        args["IAuthenticationTechnical.XCanalCliendId"] as? String
    val xCanalSessionId: String =
        args["IAuthenticationTechnical.XCanalSessionId"] as? String
            ?: throw IllegalArgumentException("IllegalArgumentException")
    action.latch = CountDownLatch(1)
    val authenticationResponseHolder: Ref.ObjectRef<Boolean?> = Ref.ObjectRef()
    authenticationResponseHolder.element = null
    val errorReasonHolder: Ref.ObjectRef<String?> = Ref.ObjectRef()
    errorReasonHolder.element = ""
    AndroidSecurityLib.getSecurityContext().startSession(user, null, AuthenticationMode.MCode)
    // When there is no current fragment, getInstance receives a null activity.
    AuthenticationService.getInstance(action.router.currentFragment?.requireActivity())
        .crossCanalAuthenticateByBiometry(xCanalClientId, xCanalSessionId, user, biometryHash)
        .done(AuthCodeDoneCallback(action, user, authenticationResponseHolder))
        .fail(AuthenticationErrorCallback(0, errorReasonHolder, action))
    // Blocks until one of the callbacks releases the latch.
    action.latch.await()
    val apiResponse = ApiResponseFactory.buildDefaultResponse(
        authenticationResponseHolder.element,
        action.result,
        errorReasonHolder.element.orEmpty()
    )
    safeEmit(apiResponse)
}
