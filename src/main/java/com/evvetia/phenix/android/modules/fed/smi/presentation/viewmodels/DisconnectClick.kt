/*
 * Click handler that ignores the clicked view and asks the forbidden screen's SMI coordinator
 * navigator to fire the disconnect navigation event under the SMI module key, with no parameters.
 */
package com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels

import android.view.View
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule

internal class DisconnectClick(
    private val viewModel: ForbiddenViewModel
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        viewModel.smiCoordinator.navigator.navigateWithoutParams(
            SmiModule.Key,
            FunctionalCatalogModules.NavigationEvent.DISCONNECT
        )
    }
}
