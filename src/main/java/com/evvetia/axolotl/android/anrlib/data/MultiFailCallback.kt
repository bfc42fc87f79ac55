/*
 * Routes a jdeferred failure to one of two handlers chosen by mode. Mode 0 treats owner as a
 * CipherTokenAction, reason as a String ref and result as a FailureEvent. Any other mode treats
 * owner as an AuthenticationManager and passes reason and result to showPasswordLoginError. A mode
 * that does not match the argument types throws ClassCastException.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService
import com.evvetia.mobile.component.http.http.events.FailureEvent
import org.jdeferred.FailCallback
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class MultiFailCallback<T>(
    private val mode: Int,
    private val reason: Serializable,
    private val owner: Any,
    private val latch: CountDownLatch? = null
) : FailCallback<T> {
    override fun onFail(result: T) {
        when (mode) {
            // In mode 0 the failure name goes into the shared reason ref, the call's result stays
            // not validated, and the call's latch is released last.
            0 -> {
                val action = owner as CipherTokenAction
                @Suppress("UNCHECKED_CAST")
                val reasonRef = reason as Ref.ObjectRef<String>
                val event = result as FailureEvent
                action.monitor.logE("validateToken() failed")
                reasonRef.element = event.reason.name
                // Mode 0 requires a latch: with the default null, the !! throws
                // NullPointerException after the log and the reason write.
                latch!!.countDown()
            }

            else -> (owner as AuthenticationManager).showPasswordLoginError(
                reason as String,
                result as IAuthenticationService.AuthenticationError
            )
        }
    }
}
