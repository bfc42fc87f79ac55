/*
 * Failure callback passed to the consent enrollment manager: invoking it sends the nested nav
 * controller to the consent error screen, then logs a debug line.
 */
package com.evvetia.phenix.android.modules.fed.dsp2.consent.presentation

import androidx.navigation.NavController
import com.axabanque.fr.R

class ConsentFailureCallback(
    private val navController: NavController,
    private val fragment: Dsp2ConsentFragment
) : () -> Unit {

    override fun invoke() {
        navController.navigate(R.id.action_consentEnrollmentFragment_to_consentErrorFragment)
        fragment.monitor.logD("Dsp2 Consent process failure callback")
    }
}
