/*
 * Runs when no SSO bundle is present. It asks the DSP2 action for a status, passing the coroutine
 * scope and the launch intent, then clears the intent data. A true status opens login; a false one
 * starts the update check.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class HandleDsp2Action(
    private val scope: CoroutineScope,
    private val viewModel: LauncherActivityViewModel
) {

    suspend operator fun invoke() {
        viewModel.monitor.logD("Application is not launched from SSO App to App, check if a DSP2 process needs to be launched")
        // first() suspends until a value is emitted and throws if the flow ends empty; the cast
        // throws if that value is not a Boolean.
        val isDsp2ProcessDone = viewModel.dsp2Action.observeStatus(
            mapOf(
                "IDsp2TechnicalModule.context" to scope,
                "IDsp2TechnicalModule.intent" to viewModel.intent
            )
        ).first() as Boolean
        // Data is nulled on both the activity's intent and the view model's, so neither still
        // holds it afterwards.
        viewModel.activitySupplier.getActivity()?.intent?.data = null
        viewModel.intent?.data = null
        if (isDsp2ProcessDone) {
            viewModel.navigationCoordinator.openLogin()
        } else {
            viewModel.startUpdateCheck()
        }
    }
}
