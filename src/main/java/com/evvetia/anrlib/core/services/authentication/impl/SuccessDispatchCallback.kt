/*
 * Dispatches a query event to one of four handlers, chosen by kind. They cover a deferred
 * authentication error, marking a security action as authenticated, a subscription failure, and
 * the success of a TOTP query. Target, argument and event are cast on each call to the types the
 * selected branch needs.
 */
package com.evvetia.anrlib.core.services.authentication.impl

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlSecurityAction
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import com.evvetia.mobile.component.push.SouscriptionNotificationManager
import com.evvetia.mobile.component.security.http.TotpQueryBuilder
import kotlin.jvm.internal.Ref
import org.jdeferred.Deferred

/**
 * Query callback whose behaviour is selected by [kind].
 */
class SuccessDispatchCallback<Q : QueryEvent>(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Callback<Q> {

    override fun onEvent(event: Q) {
        when (kind) {
            // The deferred is cast with its generic types unchecked, so a mismatch would surface
            // only when the handler uses it.
            0 -> AuthenticationService.handleDeferredError(
                target as Deferred<String, FailureEvent, Double>,
                argument as String,
                event as FailureEvent
            )
            // The holder is set to true before markAuthenticated(true) is called, which is the
            // same order as kind 1 in SuccessCallback.
            1 -> {
                (target as Ref.ObjectRef<Boolean>).element = true
                (argument as AnrLibAxolotlSecurityAction).markAuthenticated(true)
            }
            // Kind 2 expects a FailureEvent and a list of strings. Any kind above 2 instead
            // expects a SuccessEvent, with the target as the HTTP method and the argument as the
            // query.
            2 -> SouscriptionNotificationManager.handleSubscriptionFailure(
                target as SouscriptionNotificationManager,
                argument as List<String>,
                event as FailureEvent
            )
            else -> TotpQueryBuilder.handleQuerySuccess(
                target as QueryBuilder.HttpMethod,
                argument as QueryBuilder.QueryImpl,
                event as SuccessEvent<*>
            )
        }
    }

}
