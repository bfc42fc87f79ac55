package com.evvetia.phenix.android.modules.fed.authent.presentation

import com.evvetia.axolotl.android.common.quick.QuickMonitorReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ManageTrackingInitialization(
    private val viewModel: AuthenticationEnrolledFragmentViewModel
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // The stored user id is read once, before the io launch. A null id still initializes
        // monitoring but sets no user.
        val storedUser = viewModel.userRepository.getUserId()
        scope.launch(viewModel.dispatchers.getIoDispatcher()) {
            QuickMonitorReport.initialize()
            storedUser?.let {
                QuickMonitorReport.setUser(it)
            }
        }
    }

}
