/*
 * Sends a jdeferred promise rejection to one of several handlers, chosen by the integer kind given
 * at construction. target and context are untyped and cast inside the chosen branch, so each
 * caller must pair a kind with the matching argument types or a ClassCastException is thrown.
 * Kinds 0 and 1 write a failure message into a Ref.ObjectRef holder and mark the action as failed.
 * Kinds 2 and 3 go to AuthenticationManager, and any other kind hands the exception to
 * TotpQueryBuilder.
 */
package com.evvetia.axolotl.android.anrlib.data

import android.content.Context
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.anrlib.core.model.EnrollmentStatus
import com.evvetia.commons.android.anrlib.rest.AnrLibCallback
import com.evvetia.mobile.component.http.exceptions.APIException
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.security.http.TotpQueryBuilder
import kotlin.jvm.internal.Ref
import org.jdeferred.FailCallback

class AuthenticationFailCallback<T>(
    private val kind: Int,
    private val target: Any,
    private val context: Any
) : FailCallback<T> {

    override fun onFail(rejection: T) {
        when (kind) {
            // Kind 0 stores the enum name of the error's reason as the message.
            0 -> {
                (target as Ref.ObjectRef<Any?>).element =
                    (rejection as IAuthenticationService.AuthenticationError).reason.name
                (context as AnrLibAxolotlAuthentAction).setResult(false)
            }
            1 -> {
                (target as Ref.ObjectRef<Any?>).element = (rejection as APIException).localizedMessage ?: "error"
                with(context as AnrLibAxolotlOperationAction) {
                    setCompleted(false)
                    monitor.logE("crossCanaldeleteOperation fail with reason ${target.element}")
                }
            }
            2 -> (target as AuthenticationManager).dismissAndRejectEnrollment(
                context as AnrLibCallback<EnrollmentStatus>,
                rejection as IAuthenticationService.AuthenticationError
            )
            3 -> (target as AuthenticationManager).handleTotpCrossCanalValidationError(
                context as String,
                rejection as IAuthenticationService.AuthenticationError
            )
            else -> TotpQueryBuilder.runStrongAuthClientException(
                target as QueryBuilder.QueryImpl,
                context as Context,
                rejection as Exception
            )
        }
    }
}
