package com.evvetia.axolotl.android.anrlib.utils.anrlib.v2

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.commons.android.anrlib.premieracces.InfoPersonCoordResponse
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController
import com.evvetia.phenix.android.modules.fed.authent.utils.BiometricAuthenticator

/**
 * Runs one action chosen by position. Each branch casts account and itemView to its own types, so
 * a pairing that does not match the position throws ClassCastException.
 */
class AccountClickListener(private val position: Int, private val account: Any?, private val itemView: Any?) : Runnable {
    override fun run() {
        when (position) {
            0 -> AnrLibAxolotlAuthentUtils.grantContractSpaceUse(
                account as AppCompatActivity,
                itemView as EnrollmentManager
            )

            2 -> (account as PremierAccesController).showEtape2Fragment(
                itemView as InfoPersonCoordResponse
            )

            3 -> {
                // This branch only logs the success, joining the authentication type and the crypto
                // object with a dash.
                val payload = itemView as BiometricPrompt.AuthenticationResult
                val authenticator = account as BiometricAuthenticator

                val monitor = authenticator.monitor
                val sb = StringBuilder()
                sb.append("Authentication succeeded! ")
                sb.append(payload.authenticationType)
                sb.append(" - ")
                sb.append(payload.cryptoObject)

                monitor.logD(sb.toString())
            }
        }
    }
}
