package com.evvetia.phenix.android.modules.fed.authent.domain

/**
 * Reasons of a failed authentication, as [AuthenticationModel] holds them: an int, 0 for none.
 * INVALID is a rejected access code or secret, which gets its own error dialog.
 */
object AuthenticationErrorReason {
    const val INVALID = 3

    @JvmStatic
    fun name(reason: Int): String = if (reason == INVALID) "INVALID" else "null"
}
