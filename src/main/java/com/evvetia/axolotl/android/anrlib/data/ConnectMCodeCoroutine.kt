/*
 * Runs an m-code strong authentication and emits one response. The login and m-code args must both
 * be Strings, or IllegalArgumentException is thrown. The request's done and fail callbacks
 * (SensitiveOperationDoneCallback, DataFailCallback kind 0) each release action.latch. The
 * coroutine waits for that, then builds the response from the connected flag, action.result and
 * the failure reason.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal suspend fun ProducerScope<Any?>.connectMCode(
    action: AnrLibAxolotlAuthentAction,
    args: Map<String, Any?>
) {
    val loginId = args["IAuthenticationTechnical.login"] as? String ?:
        throw IllegalArgumentException("IllegalArgumentException")
    val mCode = args["IAuthenticationTechnical.mcode"] as? String ?:
        throw IllegalArgumentException("IllegalArgumentException")

    // Replaced before the request is sent, because a latch already released by an earlier call
    // would let await return at once.
    action.latch = CountDownLatch(1)
    val inputOperationType = loginId
    val connected = Ref.ObjectRef<Boolean>()
    // Starts empty so a successful run reports an empty error message; connected is left unset
    // unless the done callback writes it.
    val reason = Ref.ObjectRef<String>().apply { element = "" }

    action.router.currentFragment?.requireActivity().let { activity ->
        AuthenticationService.getInstance(activity)
            .strongAuthenticateByMCode(loginId, mCode)
            .done(SensitiveOperationDoneCallback(0, inputOperationType, connected, action))
            .fail(DataFailCallback(reason, action, 0))
    }
    // Blocks the running thread instead of suspending, and returns only after one of the two
    // callbacks counts down.
    action.latch.await()
    val result = ApiResponseFactory.buildDefaultResponse(
        completion = connected.element,
        completed = action.result,
        errorMessage = reason.element
    )
    result.let { safeEmit(it) }
}
