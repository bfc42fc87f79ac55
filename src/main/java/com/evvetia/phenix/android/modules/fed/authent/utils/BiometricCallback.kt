/*
 * Turns BiometricPrompt callbacks into plain lambdas: each event is logged on the UI thread when
 * an activity is available, then passed on.
 */
package com.evvetia.phenix.android.modules.fed.authent.utils

import androidx.biometric.BiometricPrompt

class BiometricCallback(
    val owner: BiometricAuthenticator,
    val tooManyErrors: () -> Unit,
    val onAuthenticationSucceeded: () -> Unit,
    val onAuthenticationFailed: () -> Unit
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        // Logging is skipped when no activity is held; the lockout check below still runs.
        owner.activityHolder.getActivity()?.runOnUiThread(AuthErrorLogRunnable(owner, errorCode, errString))
        // Only temporary and permanent lockout reach tooManyErrors; cancellations and all other
        // codes are only logged.
        when (errorCode) {
            BiometricPrompt.ERROR_LOCKOUT,
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> tooManyErrors()
        }
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        owner.activityHolder.getActivity()?.runOnUiThread { owner.monitor.logE("Authentication failed") }
        // Invoked directly on the callback's thread, not posted to the UI thread as the log is.
        onAuthenticationFailed.invoke()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        owner.activityHolder.getActivity()?.runOnUiThread { owner.monitor.logE("Authentication succeeded") }
        onAuthenticationSucceeded.invoke()
    }
}
