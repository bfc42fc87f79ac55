/*
 * Handles the subscriptions HTTP reply and fills the caller's result reference. Mode 0 expects a
 * success event, parses its JSON body into CheckUser entries and marks the owner authenticated.
 * Any other mode expects a failure event, stores false and marks the owner not authenticated.
 * Callers must check whether the result holds a list or a Boolean.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.domain.AccessAbonnementResponse
import com.evvetia.axolotl.android.anrlib.domain.CheckUser
import com.evvetia.axolotl.android.anrlib.domain.CustomerSegment
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import kotlin.jvm.internal.Ref

internal class SubscriptionsCallback<Q : QueryEvent>(private val result: Ref.ObjectRef<Any?>, private val owner: AnrLibAxolotlSecurityAction, private val mode: Int) : Callback<Q> {
    override fun onEvent(queryEvent: Q) {
        when (mode) {
            0 -> {
                queryEvent as SuccessEvent<*>
                // Set before parsing so that a reply with no subscription list still yields an
                // empty list.
                result.element = ArrayList<CheckUser>()
                val accessAbonnements = owner.moshi.adapter(
                        AccessAbonnementResponse::class.java).fromJson(queryEvent.stringResponse)
                val listAbonnement = accessAbonnements?.listAbonnement
                if (listAbonnement != null) {
                    for (abonnement in listAbonnement) {
                        (result.element as MutableList<CheckUser>?)?.add(CheckUser(
                                CustomerSegment.valueOf(abonnement.espaceProxy),
                                abonnement.numContratBAD,
                                false)
                        )
                    }
                }
                owner.markAuthenticated(true)
            }
            else -> {
                queryEvent as FailureEvent
                result.element = false
                owner.markAuthenticated(false)
            }
        }
    }
}
