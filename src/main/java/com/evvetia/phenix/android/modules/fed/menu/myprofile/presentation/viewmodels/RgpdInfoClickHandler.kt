/*
 * Click handler that reads the outgoing URL action from the coordinator's configuration repository
 * and opens it, or only logs an error when none is returned.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels

import android.view.View
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging

/**
 * Opens the RGPD information URL, or logs an error when it isn't configured.
 */
class RgpdInfoClickHandler(private val viewModel: MyProfileFragmentViewModel) : (View) -> Unit {
    override fun invoke(view: View) {
        val coordinator = viewModel.myProfileCoordinator
        // A null here means no URL action is available. The click then opens nothing and only
        // writes the error log below.
        val configuration = coordinator.configurationRepository.getOutgoingUrlAction()
        if (configuration != null) {
            coordinator.outgoingUrl.openUrl(
                outgoingUrlItem = configuration
            )
        } else {
            QuickMonitorLogging.logE("Can't get url configuration for PROFILE_PERSONAL_INFORMATION_RGPD_INFORMATION")
        }
    }
}
