/*
 * Koin definition function that builds a DematerializationDigiposteDeactivationFragmentViewModel.
 * It fetches the coordinator, logger, resource provider, repository and dispatcher service from
 * the scope it is called with, and it ignores the parameters holder.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigiposteDeactivationFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DigipostViewModelFactory : (Scope, ParametersHolder) -> Any {

    /**
     * All five dependencies are looked up by type at call time, so each must be resolvable from
     * this scope or Koin throws. A new view model instance is returned every time.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DematerializationDigiposteDeactivationFragmentViewModel(
            coordinator = scope.get<DematerializationCoordinator>(),
            monitor = scope.get<TechnicalLogger>(),
            resourcesRepository = scope.get<ResourceProvider>(),
            dematerializationRepository = scope.get<DematerializationRepository>(),
            dispatcherService = scope.get<IDispatcherService>()
        )
    }

}
