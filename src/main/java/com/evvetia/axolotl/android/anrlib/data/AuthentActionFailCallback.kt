package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService
import kotlin.jvm.internal.Ref
import org.jdeferred.FailCallback

/**
 * Callback run when an authentication request fails: keeps the failure reason and reports
 * failure to the action.
 */
class AuthentActionFailCallback(
    private val authenticationResponseHolder: Ref.ObjectRef<String?>,
    private val action: AnrLibAxolotlAuthentAction
) :
    FailCallback<IAuthenticationService.AuthenticationError> {

    override fun onFail(error: IAuthenticationService.AuthenticationError) {
        // The enum constant name of the reason is stored, not a message. It is set before the
        // failure result is reported to the action.
        authenticationResponseHolder.element = error.reason.name
        action.setResult(false)
    }

}
