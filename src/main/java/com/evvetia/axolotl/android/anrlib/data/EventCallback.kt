/*
 * Dispatches an http event by the integer given at construction. A value of 0 treats the target as
 * AnrLibAxolotlAuthentAction and revokes its session; any other value passes the event to
 * ApigeeService as a SuccessEvent.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.domain.SessionHolder
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import com.evvetia.mobile.component.security.services.apigee.ApigeeService

class EventCallback<T, Q : QueryEvent>(private val target: T, private val eventType: Int) : Callback<Q> {

    override fun onEvent(event: Q) {
        when(eventType) {
            0 -> {
                (target as AnrLibAxolotlAuthentAction).let {
                    // The token is emptied before clearSession2 runs, and the revocation notice is
                    // posted to the UI thread only when an activity is present.
                    SessionHolder.token = ""
                    it.clearSession2(emptyMap())
                    it.activityHolder.getActivity()?.runOnUiThread { AnrLibAxolotlAuthentAction.onTokenRevoked(it) }
                }
            }
            else -> ApigeeService.handleSuccessEvent(target as ApigeeService, event as SuccessEvent<*>)
        }
    }

}
