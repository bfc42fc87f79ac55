/*
 * Revokes this device's enrollment. It builds the device from the environment infos and installs a
 * fresh latch on the shared security action. It then executes the revocation with success and
 * failure callbacks that share the isNetworkError ref, blocks on the latch, and emits one default
 * response from that ref and authenticationDone.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.requests.securityapi.SecurityApiQueries
import com.evvetia.anrlib.core.services.authentication.impl.SuccessCallback
import com.evvetia.anrlib.core.utils.device.DeviceEnv
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.commons.android.anrlib.utils.DeviceUtils
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class RevokeEnrollmentCoroutine(private val securityAction: AnrLibAxolotlSecurityAction) {

    suspend operator fun ProducerScope<Any>.invoke() {
        val device = DeviceUtils.getDevice(DeviceEnv.getDeviceInfos())

        // Installed before execute so the await below waits on a new count of one rather than a
        // latch already at zero.
        securityAction.latch = CountDownLatch(1)
        val isNetworkError = Ref.ObjectRef<Any?>()

        SecurityApiQueries.revokeEnrollment(device)
            .onSuccess(SuccessCallback(1, isNetworkError, securityAction))
            .onFailure(SubscriptionsCallback(isNetworkError, securityAction, 1))
            .build()
            .execute()

        // await has no timeout and blocks the thread running this coroutine until the count
        // reaches zero.
        securityAction.latch.await()
        safeEmit(
            ApiResponseFactory.buildDefaultResponse(
                isNetworkError.element,
                securityAction.authenticationDone
            )
        )
    }
}
