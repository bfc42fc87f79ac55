/*
 * Routes one query event to one of several handlers, chosen by an integer kind fixed at
 * construction. One Callback class thus serves authentication failures, security-action failures,
 * subscription success and the TOTP query steps. The target and argument are stored untyped and
 * are cast on each event to whatever the chosen branch expects.
 */
package com.evvetia.anrlib.core.services.authentication.impl

import android.content.Context
import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlSecurityAction
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.events.BeforeAsyncTaskEvent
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
class DispatchCallback<Q : QueryEvent>(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Callback<Q> {

    /**
     * The event may be null here. Each call casts target, argument and event afresh, so a kind
     * that does not match the objects given at construction fails only at this point, with a
     * ClassCastException.
     */
    override fun onEvent(event: Q?) {
        // Kinds 0 to 3 have their own branches, and every other value falls through to the else
        // branch, handleBuilderSuccess.
        when (kind) {
            0 -> AuthenticationService.handleRequestFailure(
                target as AuthenticationService,
                argument as Deferred<String, FailureEvent, Double>,
                event as FailureEvent
            )
            // Kind 1 casts through a nullable FailureEvent, so a null event takes the empty-string
            // path. It then marks the security action as not authenticated.
            1 -> {
                // Stores the failure reason name, or an empty string when unknown
                (target as Ref.ObjectRef<String>).element =
                    (event as FailureEvent?)?.reason?.name ?: ""
                (argument as AnrLibAxolotlSecurityAction).markAuthenticated(false)
            }
            2 -> SouscriptionNotificationManager.handleSubscriptionSuccess(
                target as SouscriptionNotificationManager,
                argument as List<String>,
                event as SuccessEvent<*>
            )
            3 -> TotpQueryBuilder.beforeQueryTask(
                target as QueryBuilder.QueryImpl,
                argument as Context,
                event as BeforeAsyncTaskEvent
            )
            else -> TotpQueryBuilder.handleBuilderSuccess(
                target as QueryBuilder.HttpMethod,
                argument as QueryBuilder,
                event as SuccessEvent<*>
            )
        }
    }

}
