/*
 * Handles a view click by asking the view model's outgoing module whether the app with the given
 * package name is installed, then launching it or opening the URL held by the activated link
 * state.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import android.view.View
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationState

class AppLaunchClickListener(
    private val viewModel: DematerializationStatementViewModel,
    private val packageName: String,
    private val link: ActivationState,
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(viewModel.outGoing) {

            // One map feeds both the install check and the launch, so both use the same package
            // name.
            val params = mapOf(
                "IOutgoingTechnicalModule.packageName" to packageName
            )

            // Launch the installed application, otherwise open its link
            if (checkApplicationIsInstall(params)) {
                launchApplication(params)
            } else {
                startIntentOpenUrl(
                    mapOf(
                        "IOutgoingTechnicalModule.url" to (link as ActivationState.Activated).url
                    )
                )
            }
        }
    }
}
