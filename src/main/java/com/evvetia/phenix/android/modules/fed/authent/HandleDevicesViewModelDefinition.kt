package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HandleDevicesViewModelDefinition : Function2<Scope, ParametersHolder, HandleDevicesViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): HandleDevicesViewModel {
        // Both dependencies resolve from the scope by type (the coordinator is bound as the flow
        // coordinator). Nothing is read from parametersHolder, so call-site parameters have no effect.
        return HandleDevicesViewModel(
            resourcesRepository = scope.get(),
            coordinator = scope.get<AuthenticationFlowCoordinator>()
        )
    }
}
