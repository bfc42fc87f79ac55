/*
 * Handles a failed load of the saving accounts list: it logs an error, sets the call status to
 * ERROR, then hands navigation to the coordinator's navigateToSmi.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.api.enums.CallStatus

internal class HandleErrorStateCoroutine(
    private val viewModel: SavingOverviewViewModel
) {

    suspend operator fun invoke() {
        QuickMonitorLogging.logE("A problem has occured when trying to get saving accounts list")
        viewModel.callStatus.setValue(CallStatus.ERROR)
        viewModel.coordinator.navigateToSmi()
    }
}
