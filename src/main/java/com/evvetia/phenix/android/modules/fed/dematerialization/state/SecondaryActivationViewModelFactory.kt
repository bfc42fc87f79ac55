/*
 * Koin definition function that builds a DigipostActivationViewModel, pulling its five constructor
 * dependencies from the calling scope. The parameters holder is never read.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DigipostActivationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecondaryActivationViewModelFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Each scope.get resolves by type when the factory runs, so a missing declaration makes Koin
     * throw at that point. A new view model is returned on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DigipostActivationViewModel(
            coordinator = scope.get<DematerializationCoordinator>(),
            monitor = scope.get<TechnicalLogger>(),
            resourcesRepository = scope.get<ResourceProvider>(),
            dematerializationRepository = scope.get<DematerializationRepository>(),
            dispatcherService = scope.get<IDispatcherService>()
        )
    }

}
