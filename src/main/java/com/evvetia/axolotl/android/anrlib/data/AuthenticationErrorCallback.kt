/*
 * Reports a failed authentication promise in one of three ways picked by mode. Mode 0 writes the
 * reason name to the holder and gives the authentication action a false result. Mode 1 does the
 * same for an operation action, but marks it not completed and logs the reason. Any other mode
 * hands the error to the manager.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService
import com.evvetia.commons.android.anrlib.AuthenticationManager
import kotlin.jvm.internal.Ref
import org.jdeferred.FailCallback

class AuthenticationErrorCallback<T>(
        private val mode: Int,
        private val holder: Any?,
        private val owner: Any?
) : FailCallback<T> {
    override fun onFail(o: T) {
        when (mode) {
            0 -> {
                (holder as Ref.ObjectRef<String?>)
                (owner as AnrLibAxolotlAuthentAction)
                holder.element = (o as IAuthenticationService.AuthenticationError).reason.name
                owner.setResult(false)
            }
            1 -> {
                (holder as Ref.ObjectRef<String?>)
                (owner as AnrLibAxolotlOperationAction)
                holder.element = (o as IAuthenticationService.AuthenticationError).reason.name
                owner.setCompleted(java.lang.Boolean.FALSE)
                owner.monitor.logE("validationCrossCanalOperationByMCode fail with reason " + holder.element)
            }
            else -> (holder as AuthenticationManager).handleMCodeCrossCanalValidationError(
                    owner as String?, o as IAuthenticationService.AuthenticationError
            )
        }
    }
}
