/*
 * Signs in with a login and password from the parameter map and emits one ApiCallResult on the
 * channel. It installs a fresh latch on the owner, starts password authentication with success and
 * failure callbacks, and blocks until the latch reaches zero. It then builds the response from the
 * captured result, the owner's result flag and any recorded error.
 */
package com.evvetia.axolotl.android.anrlib.data

import androidx.fragment.app.FragmentActivity
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService
import com.evvetia.axolotl.android.anrlib.data.ApiResponseFactory.buildDefaultResponse
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.axolotl.android.common.api.ApiCallResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch

internal class ConnectPasswordCoroutine(
        private val owner: AnrLibAxolotlAuthentAction,
        private val parameters: Map<String, Any?>
        ) {
    suspend fun connect(channel: ProducerScope<Any?>) {
        // A missing or non-String login or password throws before authentication starts.
        val login: String = parameters["IAuthenticationTechnical.login"] as? String
                ?: throw IllegalArgumentException("IllegalArgumentException")

        val password: String = parameters["IAuthenticationTechnical.password"] as? String
                ?: throw IllegalArgumentException("IllegalArgumentException")

        owner.latch = CountDownLatch(1)
        val result: Ref.ObjectRef<Any?> = Ref.ObjectRef()
        val errorRef: Ref.ObjectRef<String?> = Ref.ObjectRef()
        // Starts empty so that the !! below does not throw when the failure callback never runs.
        errorRef.element = ""
        val act : FragmentActivity? = owner.router.currentFragment?.requireActivity()
        val promise = AuthenticationService.getInstance(act).authenticateByPassword(login, password)
        promise.done(
                SessionOrConsentDoneCallback(0, login, result, owner )
        ).fail(
                AuthentOrOperationFailCallback(
                        errorRef, owner, 0
                )
        )
        // There is no timeout, so the call returns only once owner.latch reaches zero.
        owner.latch.await()
        val response: ApiCallResult<Any?> = buildDefaultResponse(
                result.element,
                owner.result,
                errorRef.element!!
        )
        channel.safeEmit(response)
    }
}
