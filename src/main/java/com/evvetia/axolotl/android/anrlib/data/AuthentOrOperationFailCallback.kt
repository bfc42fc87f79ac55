/*
 * Handles a failed authentication promise. Mode 0 treats the owner as an authentication action and
 * gives it a false result. Any other mode treats it as an operation action, marks it not completed
 * and logs the reason.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase
import kotlin.jvm.internal.Ref
import org.jdeferred.FailCallback

class AuthentOrOperationFailCallback<T>(private val holder: Ref.ObjectRef<in String>, private val owner: CatalogBase<*>, private val mode :Int) :
    FailCallback<T> {
    override fun onFail(o: T) {
        when (mode) {
            0 -> {
                owner as AnrLibAxolotlAuthentAction
                // Each branch stores the failure reason's name in the holder. A failure value that
                // is not an AuthenticationError, or an owner of the wrong type, throws
                // ClassCastException.
                holder.element = (o as IAuthenticationService.AuthenticationError).reason.name
                owner.setResult(false)
            }
            else -> {
                owner as AnrLibAxolotlOperationAction
                holder.element = (o as IAuthenticationService.AuthenticationError).reason.name
                owner.setCompleted(java.lang.Boolean.FALSE)
                owner.monitor.logE("validationCrossCanalOperationByMBiometry fail with reason " + holder.element)
            }
        }
    }
}
