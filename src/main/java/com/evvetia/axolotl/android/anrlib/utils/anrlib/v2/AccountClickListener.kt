/*
 * Runs one of six actions chosen by position, casting account and itemView to the types that
 * branch expects. Positions 0 to 4 each select a branch, and any other value goes to the else
 * branch. A pair of the wrong types throws ClassCastException when run is called, not when the
 * listener is built.
 */
package com.evvetia.axolotl.android.anrlib.utils.anrlib.v2

import androidx.appcompat.app.e
import androidx.biometric.BiometricPrompt
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountEditText
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.commons.android.anrlib.premieracces.InfoPersonCoordResponse
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController
import com.evvetia.phenix.android.modules.fed.authent.utils.BiometricAuthenticator
import com.google.firebase.events.a
import com.google.firebase.events.b
import io.didomi.sdk.events.Event
import io.didomi.sdk.m2

class AccountClickListener(private val position: Int, private val account: Any?, private val itemView: Any?) : Runnable {
    override fun run() {
        when (position) {
            0 -> AuthenticationCallback.grantContractSpaceUse(
                account as e,
                itemView as EnrollmentManager
            )

            1 -> AmountEditText.applyAmountText(
                account as AmountEditText,
                itemView as String
            )

            2 -> PremierAccesController.showEtape2Fragment(
                account as PremierAccesController,
                itemView as InfoPersonCoordResponse
            )

            3 -> {
                val payload = itemView as BiometricPrompt.b
                val authenticator = account as BiometricAuthenticator

                val monitor = authenticator.monitor
                // The logged text is "Authentication succeeded! " followed by payload.b, " - " and
                // payload.a, in that order.
                val sb = StringBuilder()
                sb.append("Authentication succeeded! ")
                sb.append(payload.b)
                sb.append(" - ")
                sb.append(payload.a)

                monitor.logD(sb.toString())
            }

            4 -> {
                val callbacks = itemView as a
                // For this branch, account must be a Map.Entry, and its key is cast when it is
                // used.
                val registration = account as Map.Entry<*, *>

                (registration.key as b).a(callbacks)
            }

            else -> {
                // Reached for any position outside 0 to 4, negative values included.
                m2.b(account as m2, itemView as Event)
            }
        }
    }
}
