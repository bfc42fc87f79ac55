/*
 * Handles a successful check-user response. It reads the default space, the bad contract number
 * and the subscription-choice value from the typed response, and records on the security session
 * whether a subscription must be chosen. It then stores a CheckUser in the shared holder and marks
 * the action authenticated. The checkUser coroutine reads that holder after its latch wait.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.domain.CheckUser
import com.evvetia.axolotl.android.anrlib.domain.CustomerSegment
import com.evvetia.commons.android.anrlib.rest.domiapi.CheckEspace
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.servau.securityapi.shared.rest.CheckUserJsonResponse
import kotlin.jvm.internal.Ref

/**
 * Callback run when the check user request succeeds.
 */
class CheckUserCallback<Q : QueryEvent>(
    private val checkUserResponseHolder: Ref.ObjectRef<CheckUser?>,
    private val action: AnrLibAxolotlSecurityAction
) : Callback<Q> {


    override fun onEvent(queryEvent: Q) {
        // The casts assume this callback is registered only for success events whose typed
        // response is a CheckUserJsonResponse.
        val successEvent = queryEvent as SuccessEvent<*>
        val defaultSpace = (successEvent.typedResponse as CheckUserJsonResponse).defaultSpace
        val defaultBadContractNumber =
            (successEvent.typedResponse as CheckUserJsonResponse).defaultBadContractNumber
        val choixAbonnement =
            (successEvent.typedResponse as CheckUserJsonResponse).choixAbonnement
        AndroidSecurityLib.getSession()
            .setIsChooseAbo(CheckEspace.CHOOSE_ABONNEMENT == choixAbonnement)
        // valueOf throws IllegalArgumentException when defaultSpace is not a CustomerSegment
        // constant name, and a null space gives a null segment.
        val segment = if (defaultSpace != null) CustomerSegment.valueOf(defaultSpace) else null
        // The contract number counts as default exactly when no subscription choice is asked, the
        // inverse of the session flag set above.
        val isContractNumberDefault: Boolean =
            CheckEspace.CHOOSE_ABONNEMENT != choixAbonnement
        checkUserResponseHolder.element =
            CheckUser(segment, defaultBadContractNumber, isContractNumberDefault)
        action.markAuthenticated(true)
    }
}
