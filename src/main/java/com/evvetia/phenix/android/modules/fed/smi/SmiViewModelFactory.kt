/*
 * Koin definition that builds an UnavailableViewModel, registered in SmiModules as a factory, from
 * the SmiCoordinator singleton and the resources repository the scope resolves by type.
 */
package com.evvetia.phenix.android.modules.fed.smi

import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.UnavailableViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SmiViewModelFactory : Function2<Scope, ParametersHolder, UnavailableViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UnavailableViewModel {
        return UnavailableViewModel(
            smiCoordinator = scope.get(),
            resourcesRepository = scope.get()
        )
    }
}
