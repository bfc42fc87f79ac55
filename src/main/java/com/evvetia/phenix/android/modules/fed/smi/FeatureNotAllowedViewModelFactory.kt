/*
 * Koin definition that builds a ForbiddenViewModel from the SmiCoordinator and resources
 * repository the scope resolves by type; Koin throws if either has no definition.
 */
package com.evvetia.phenix.android.modules.fed.smi

import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.ForbiddenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeatureNotAllowedViewModelFactory : Function2<Scope, ParametersHolder, ForbiddenViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ForbiddenViewModel {
        return ForbiddenViewModel(
            smiCoordinator = scope.get(),
            resourcesRepository = scope.get()
        )
    }
}
