/*
 * Waits for the splash timeout read from an integer resource, taken as milliseconds by delay, then
 * opens the login screen on the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels

import com.axabanque.fr.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class StartLoginActivityPostDelayedAction(private val viewModel: LauncherActivityViewModel) {

    suspend operator fun invoke() {
        val splashScreenDelay = viewModel.resourcesRepository
            .fetchInteger(R.integer.phenix_splash_screen_timeout)
        // A zero or negative value makes delay return at once.
        delay(splashScreenDelay.toLong())
        withContext(viewModel.dispatchers.getMainDispatcher()) { viewModel.navigationCoordinator.openLogin() }
    }
}
