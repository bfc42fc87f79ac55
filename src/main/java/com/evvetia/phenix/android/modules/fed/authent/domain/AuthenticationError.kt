package com.evvetia.phenix.android.modules.fed.authent.domain

import com.evvetia.mobile.component.security.requests.OauthQueries

/**
 * Error codes of the security server that reject the credentials, by the message they come with.
 */
enum class AuthenticationError(val code: String) {
    USER_NOT_FOUND(OauthQueries.ERROR_USER_NOT_FOUND),
    INCORRECT_PASSWORD(OauthQueries.ERROR_INCORRECT_PASSWORD),
    LOCKED(OauthQueries.ERROR_LOCKED),
    LAST_TRY(OauthQueries.ERROR_LAST_TRY)
}
