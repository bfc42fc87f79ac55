/*
 * Handles a query failure in one of two ways, chosen by kind. Kind 0 passes the failure and its
 * deferred to AuthenticationService. Any other kind sets a shared Boolean holder to false and
 * marks the security action as not authenticated. Both fields are untyped and are cast on each
 * event.
 */
package com.evvetia.anrlib.core.services.authentication.impl

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlSecurityAction
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.QueryEvent
import kotlin.jvm.internal.Ref
import org.jdeferred.Deferred

/**
 * Query callback whose behaviour is selected by [kind].
 */
class FailureCallback<Q : QueryEvent>(
    @JvmField val kind: Int,
    @JvmField val service: Any,
    @JvmField val deferred: Any
) : Callback<Q> {

    override fun onEvent(event: Q) {
        when (kind) {
            0 -> AuthenticationService.handleFailure(
                service as AuthenticationService,
                deferred as Deferred<String, FailureEvent, Double>,
                event as FailureEvent
            )
            else -> {
                (service as Ref.ObjectRef<Boolean>).element = false
                (deferred as AnrLibAxolotlSecurityAction).markAuthenticated(false)
            }
        }
    }

}
