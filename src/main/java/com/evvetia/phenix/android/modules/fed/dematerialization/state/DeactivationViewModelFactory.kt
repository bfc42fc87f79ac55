/*
 * Koin definition function that builds a DematerializationDeactivationFragmentViewModel from four
 * dependencies resolved in the calling scope. Unlike the other view model factories here, it does
 * not fetch a TechnicalLogger.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDeactivationFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeactivationViewModelFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Resolution happens by type on each invocation. Any dependency missing from the scope makes
     * Koin throw here, and the parameters holder is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DematerializationDeactivationFragmentViewModel(
            coordinator = scope.get<DematerializationCoordinator>(),
            resourcesRepository = scope.get<ResourceProvider>(),
            dematerializationRepository = scope.get<DematerializationRepository>(),
            dispatcherService = scope.get<IDispatcherService>()
        )
    }

}
