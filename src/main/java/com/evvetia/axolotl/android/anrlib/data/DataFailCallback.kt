/*
 * Failure side of the callbacks: kind picks the target's type and result's error type, the
 * reason's name goes into the holder, and the target is released with a false outcome. Kind 0
 * serves the authentication action, 1 the DSP2 consent action, and any other value the operation
 * action, which also logs the reason.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService
import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase
import kotlin.jvm.internal.Ref
import org.jdeferred.FailCallback

internal class DataFailCallback<T>(
    private val holder: Ref.ObjectRef<String>,
    private val target: CatalogBase<*>,
    private val kind: Int,
) : FailCallback<T> {

    override fun onFail(result: T) {
        when (kind) {
            0 -> {
                val fragment = target as AnrLibAxolotlAuthentAction
                // The holder is written before the target is released, so the waiting side reads
                // the reason after it resumes.
                holder.element = (result as IAuthenticationService.AuthenticationError).reason.name
                fragment.setResult(false)
            }
            1 -> {
                val fragment = target as AnrLibAxolotlDsp2Action
                holder.element = (result as IConsentService.ConsentApiError.Reason).name
                fragment.signalCompletion(false)
            }
            else -> {
                val fragment = target as AnrLibAxolotlOperationAction
                // The enum constant's name, not a message, becomes the reported reason; a result
                // of another type throws ClassCastException.
                holder.element = (result as IAuthenticationService.AuthenticationError).reason.name
                fragment.setCompleted(false)
                fragment.monitor.logE("getOperationData fail with reason ${holder.element}")
            }
        }
    }
}
