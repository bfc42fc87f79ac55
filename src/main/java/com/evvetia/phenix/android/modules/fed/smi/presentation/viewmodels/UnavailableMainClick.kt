/*
 * Click handler for the unavailable screen that ignores the clicked view and navigates, through
 * the view model's SMI coordinator, to the SMI main target without parameters.
 */
package com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels

import android.view.View
import com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule

internal class UnavailableMainClick(
    private val viewModel: UnavailableViewModel
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        viewModel.smiCoordinator.navigator.navigateWithoutParams(
            SmiModule.Key,
            SmiModule.Target.MAIN
        )
    }
}
