/*
 * Handles a launch that carries an SSO bundle. It reads the target page from that bundle. With no
 * usable page it drops the bundle from the activity's intent and falls back to the update check;
 * otherwise it validates the SSO token on the IO dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels

import kotlinx.coroutines.withContext

internal class HandleAppToAppSsoAction(private val viewModel: LauncherActivityViewModel) {

    suspend operator fun invoke() {
        viewModel.monitor.logD("Application is launched from SSO App to App")
        val targetPage: String? = viewModel.intent?.extras?.getBundle("EXTRA_SSO_BUNDLE")?.getString("EXTRA_TARGET_PAGE", "")

        // A missing bundle, a missing key or a blank value all take this branch.
        if (targetPage.isNullOrBlank()) {
            viewModel.monitor.logD("targetDestination should not be Null or Blank!")
            viewModel.activitySupplier.getActivity()?.intent?.removeExtra("EXTRA_SSO_BUNDLE")
            viewModel.startUpdateCheck()
        } else {
            // The token check runs on the IO dispatcher.
            withContext(viewModel.dispatchers.getIoDispatcher()) {
                ValidateTokenAction(viewModel = viewModel).invoke()
            }
        }
    }
}
