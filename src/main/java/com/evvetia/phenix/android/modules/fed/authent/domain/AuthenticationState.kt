package com.evvetia.phenix.android.modules.fed.authent.domain

/**
 * States of an authentication attempt, as [AuthenticationModel] holds them: an int, 0 for none.
 */
object AuthenticationState {
    const val FAILURE = 1
    const val SUCCESS = 2

    @JvmStatic
    fun name(state: Int): String = when (state) {
        FAILURE -> "FAILURE"
        SUCCESS -> "SUCCESS"
        else -> "null"
    }
}
