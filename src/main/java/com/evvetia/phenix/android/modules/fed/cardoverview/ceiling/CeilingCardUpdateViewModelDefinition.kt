/*
 * Builds a CeilingCardUpdateDialogViewModel for Koin by resolving its ResourceProvider and
 * CardOverviewCoordinator from the given scope, ignoring any parameters passed in the holder.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.cardoverview.CardOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.CeilingCardUpdateDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CeilingCardUpdateViewModelDefinition : (Scope, ParametersHolder) -> CeilingCardUpdateDialogViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): CeilingCardUpdateDialogViewModel =
        CeilingCardUpdateDialogViewModel(
            scope.get<ResourceProvider>(),
            scope.get<CardOverviewCoordinator>()
        )

    companion object {
        // The definition holds no state, so this one shared instance can be reused for every
        // registration.
        val instance = CeilingCardUpdateViewModelDefinition()
    }
}
