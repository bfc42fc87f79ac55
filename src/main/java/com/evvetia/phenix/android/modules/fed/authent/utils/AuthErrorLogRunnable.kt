/*
 * Logs a biometric authentication error code and message through the owner's monitor when run.
 */
package com.evvetia.phenix.android.modules.fed.authent.utils

class AuthErrorLogRunnable(
    val owner: BiometricAuthenticator,
    val errorCode: Int,
    val errString: CharSequence
) : Runnable {
    override fun run() {
        owner.monitor.logE("Authentication error: $errorCode - $errString")
    }
}
