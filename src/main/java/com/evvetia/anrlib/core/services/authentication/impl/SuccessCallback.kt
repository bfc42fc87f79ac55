/*
 * Dispatches a query event by an integer kind. Kind 0 passes a FailureEvent, a deferred and a
 * string to AuthenticationService. Kind 1 sets a shared Boolean holder to true and marks the
 * security action as authenticated. Any other kind forwards a SuccessEvent and a list of strings
 * to the subscription manager.
 */
package com.evvetia.anrlib.core.services.authentication.impl

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlSecurityAction
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import com.evvetia.mobile.component.push.SouscriptionNotificationManager
import kotlin.jvm.internal.Ref
import org.jdeferred.Deferred

/**
 * Query callback whose behaviour is selected by [kind].
 */
class SuccessCallback<Q : QueryEvent>(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Callback<Q> {

    /**
     * The casts happen on each event, so target and argument must match the kind given at
     * construction, or the branch throws a ClassCastException.
     */
    override fun onEvent(event: Q) {
        when (kind) {
            0 -> AuthenticationService.handleDeferredFailure(
                target as Deferred<String, FailureEvent, Double>,
                argument as String,
                event as FailureEvent
            )
            1 -> {
                (target as Ref.ObjectRef<Boolean>).element = true
                (argument as AnrLibAxolotlSecurityAction).markAuthenticated(true)
            }
            else -> SouscriptionNotificationManager.handleSubscriptionListSuccess(
                target as SouscriptionNotificationManager,
                argument as List<String>,
                event as SuccessEvent<*>
            )
        }
    }

}
