/*
 * Click handler that ignores the clicked view and asks the forbidden screen's SMI coordinator to
 * navigate to the SMI main target without parameters.
 */
package com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels

import android.view.View
import com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule

internal class MainClick(
    private val viewModel: ForbiddenViewModel
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        viewModel.smiCoordinator.navigator.navigateWithoutParams(
            SmiModule.Key,
            SmiModule.Target.MAIN
        )
    }
}
