/*
 * Koin definition that builds a ControlErrorViewModel from three dependencies taken from the
 * resolving scope. It is bound as a factory, so each lookup creates a new view model, and that
 * view model shares whatever single instances those dependencies resolve to.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control.ControlErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CharacteristicsControlViewModelDefinition : Function2<Scope, ParametersHolder, ControlErrorViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ControlErrorViewModel {
        // Arguments are positional and looked up at call time; if any of the three types has no
        // definition in the graph, Koin throws here rather than passing null.
        return ControlErrorViewModel(
            scope.get<ResourceProvider>(),
            scope.get<TransferConfiguration>(),
            scope.get<TransferCoordinator>()
        )
    }

    companion object {
        val instance: CharacteristicsControlViewModelDefinition = CharacteristicsControlViewModelDefinition()
    }
}
