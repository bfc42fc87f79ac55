/*
 * Dispatches an HTTP query event to one of six handlers, picked by the case id given at
 * construction. Target and argument are untyped, and each branch casts them, and the event, to
 * what its handler expects. Cases 0, 1, 2 and 4 expect a FailureEvent, while case 3 and the
 * fallback branch expect a SuccessEvent. Case 1 is the only branch that keeps state itself: it
 * writes the failure body into a shared reference and marks the security action unauthenticated.
 */
package com.evvetia.anrlib.core.services.operation.impl

import com.evvetia.anrlib.core.requests.operation.ValidateSensibleOperationRequest
import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlSecurityAction
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesEtape1Fragment
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import com.evvetia.mobile.component.push.SouscriptionNotificationManager
import com.evvetia.mobile.component.security.http.TotpQueryBuilder
import com.evvetia.mobile.component.security.services.externalid.ExternalIdService
import kotlin.jvm.internal.Ref
import org.jdeferred.Deferred

internal class OperationQueryCallback<Q : QueryEvent> : Callback<Q> {

    /**
     * Ids 0 to 4 each name a branch, and any other value reaches the ExternalIdService branch.
     */
    private val caseId: Int
    private val target: Any?
    private val argument: Any?

    constructor(
        caseId: Int,
        target: Any?,
        argument: Any?
    ) {
        this.caseId = caseId
        this.target = target
        this.argument = argument
    }

    /**
     * The event type must match the case, so a case 3 callback that receives a FailureEvent throws
     * ClassCastException.
     */
    override fun onEvent(event: Q) {
        when (caseId) {
            0 -> {
                OperationsService.handleStrongOperationFailure(
                    target as Deferred<*, *, *>,
                    argument as ValidateSensibleOperationRequest, event as FailureEvent
                )
            }
            1 -> {
                val response = target as Ref.ObjectRef<String>
                val `this` = argument as AnrLibAxolotlSecurityAction
                val stringResponse = (event as FailureEvent).stringResponse
                // A null body is stored as an empty string, so the reference never holds null
                // after a failure.
                response.element = stringResponse ?: ""
                // The response is stored before authentication is cleared, so the holder of the
                // reference already has the body by then.
                `this`.markAuthenticated(false)
            }
            2 -> {
                val `this` = target as PremierAccesController
                val premierAccesFragment = argument as PremierAccesEtape1Fragment
                `this`.onModifyPasswordFailure(premierAccesFragment, event as FailureEvent)
            }
            3 -> {
                val `this` = target as SouscriptionNotificationManager
                // Only the list itself is checked here; its element types are not checked.
                val devicesToDelete = argument as List<*>
                SouscriptionNotificationManager.onDeviceCreatedSuccess(`this`, devicesToDelete, event as SuccessEvent<*>)
            }
            4 -> {
                val `this` = target as QueryBuilder.HttpMethod
                val security = argument as QueryBuilder.QueryImpl
                TotpQueryBuilder.logStrongAuthFailure(
                    `this`,
                    security, event as FailureEvent
                )
            }
            else -> {
                val `this` = target as ExternalIdService
                // The argument must be the JWT String that is passed on with the success event.
                val jwt = argument as String
                ExternalIdService.forwardJwtSuccess(`this`, jwt, event as SuccessEvent<*>)
            }
        }
    }

}
