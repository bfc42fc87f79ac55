/*
 * Does the same disconnect navigation as DisconnectClick, but is reached through an
 * UnavailableViewModel. Invoking it with any view sends the disconnect event under the SMI module
 * key, with no parameters.
 */
package com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels

import android.view.View
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule

internal class UnavailableDisconnectClick(
    private val viewModel: UnavailableViewModel
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        viewModel.smiCoordinator.navigator.navigateWithoutParams(
            SmiModule.Key,
            FunctionalCatalogModules.NavigationEvent.DISCONNECT
        )
    }
}
