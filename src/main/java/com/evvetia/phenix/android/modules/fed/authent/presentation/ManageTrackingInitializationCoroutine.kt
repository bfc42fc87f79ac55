/*
 * Reads the stored user id on the IO dispatcher, then on the main dispatcher initializes
 * monitoring reports and tags them with the user.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.quick.QuickMonitorReport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun AuthenticationFragmentViewModel.manageTrackingInitialization() {
    viewModelScope.launch(dispatchers.getIoDispatcher()) {
        val userId = userRepository.getUserId()
        launch(dispatchers.getMainDispatcher()) {
            trackingUserReport(userId)
        }
    }
}

private fun trackingUserReport(userId: String?) {
    QuickMonitorReport.initialize()
    // A null id leaves monitoring initialized without a user.
    userId?.let {
        QuickMonitorReport.setUser(userId)
    }
}
