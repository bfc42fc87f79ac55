/*
 * Koin definition function that builds a DematerializationActivationViewModel. It resolves each of
 * the view model's five constructor dependencies from the scope it is invoked in, and it never
 * reads the parameters holder.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationActivationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivationViewModelFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Each scope.get call resolves by type when the factory runs. Every dependency must therefore
     * be declared in, or visible from, this scope, or Koin throws when the view model is
     * requested. A new view model is returned on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DematerializationActivationViewModel(
            coordinator = scope.get<DematerializationCoordinator>(),
            monitor = scope.get<TechnicalLogger>(),
            resourcesRepository = scope.get<ResourceProvider>(),
            dematerializationRepository = scope.get<DematerializationRepository>(),
            dispatcherService = scope.get<IDispatcherService>()
        )
    }

}
