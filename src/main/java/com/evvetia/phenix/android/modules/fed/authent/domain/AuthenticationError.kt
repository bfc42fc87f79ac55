package com.evvetia.phenix.android.modules.fed.authent.domain

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService.AuthenticationError.Reason

/**
 * The security library's refusals of the credentials, by the message its failures come with (the reason's name).
 */
enum class AuthenticationError(val code: String) {
    INCORRECT_PASSWORD(Reason.WRONG_INFORMATION.name),
    LAST_TRY(Reason.WRONG_INFORMATION_LASTCHANCE.name),
    LOCKED(Reason.ACCOUNT_LOCKED.name)
}
