/*
 * Fetches the biometry status in one blocking coroutine step on a producer scope. It installs a
 * fresh latch on the shared security action and fires the request with success and failure
 * callbacks that share refs. It then blocks on the latch and emits one default response from the
 * refs and the action's authenticationDone.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.requests.securityapi.SecurityApiQueries
import com.evvetia.anrlib.core.services.authentication.impl.DispatchCallback
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class BiometryStatusCoroutine(private val securityAction: AnrLibAxolotlSecurityAction) {

    suspend operator fun ProducerScope<Any>.invoke() {

        // Replaced before the request runs so the await below waits on a new count of one; a latch
        // left at zero would not block.
        securityAction.latch = CountDownLatch(1)
        val isNetworkError = Ref.ObjectRef<Boolean>()
        val reason = Ref.ObjectRef<String>()
        // Gives the response a non-null reason when no failure writes one; isNetworkError stays
        // null unless a callback sets it.
        reason.element = ""

        SecurityApiQueries.getBiometryStatus(null)
            .onSuccess(BiometryStatusCallback(0, isNetworkError, securityAction))
            .onFailure(DispatchCallback(1, reason, securityAction))
            .build()
            .execute()

        securityAction.latch.await()
        safeEmit(
            ApiResponseFactory.buildDefaultResponse(
                isNetworkError.element,
                securityAction.authenticationDone,
                reason.element
            )
        )
    }

}
