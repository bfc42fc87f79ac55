/*
 * Reacts to a failed query event according to kind. Kind 0 empties the stored session token,
 * clears the session with an empty parameter map and reports the token revocation failure on the
 * UI thread. Kind 1 goes to PremierAccesController, and any other kind to ApigeeService.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.domain.SessionHolder
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.security.services.apigee.ApigeeService

class FailureEventCallback<Q : QueryEvent>(
    private val target: Any,
    private val kind: Int
) : Callback<Q> {

    override fun onEvent(event: Q?) {
        when (kind) {
            0 -> {
                val action = target as AnrLibAxolotlAuthentAction
                event as FailureEvent
                SessionHolder.token = ""
                action.clearSession2(emptyMap())
                // The revocation-failure callback is not run at all when getActivity returns null.
                action.activityHolder.getActivity()?.runOnUiThread { AnrLibAxolotlAuthentAction.onTokenRevocationFailed(action) }
            }
            1 -> (target as PremierAccesController).onStartFromLayoutFailure(event as FailureEvent)
            else -> ApigeeService.forwardFailure(target as ApigeeService, event as FailureEvent)
        }
    }
}
