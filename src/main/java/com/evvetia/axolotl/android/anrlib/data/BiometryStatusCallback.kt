/*
 * Handles one answer to a security HTTP query, with the Int type choosing the job. With type 0 the
 * event is taken as a success: the biometry active flag from the response goes into the shared
 * Boolean reference and the action is marked authenticated. With any other type the event is
 * handed as a failure to TotpQueryBuilder.logTotpFailure, and the two constructor objects are
 * reused as its method and builder.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.events.Callback
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import com.evvetia.mobile.component.security.http.TotpQueryBuilder
import com.evvetia.servau.securityapi.shared.rest.BiometryStatusJsonResponse
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The request and any fields carry no fixed type. Their meaning depends on type, and each branch
 * casts them, so passing the wrong objects for a type throws ClassCastException.
 */
class BiometryStatusCallback<Q : QueryEvent>(
    private val type: Int,
    private val request: Serializable,
    private val any: Any
) : Callback<Q> {

    override fun onEvent(event: Q) {
        when (type) {
            0 -> {
                request as Ref.ObjectRef<Boolean?>
                any as AnrLibAxolotlSecurityAction

                // The flag is written before markAuthenticated runs, so any code woken by that
                // mark can already read it.
                request.element = ((event as SuccessEvent<*>).typedResponse as BiometryStatusJsonResponse).isActive
                any.markAuthenticated(true)
            }
            else -> TotpQueryBuilder.logTotpFailure(
                request as QueryBuilder.HttpMethod,
                any as QueryBuilder,
                event as FailureEvent
            )
        }
    }

}
