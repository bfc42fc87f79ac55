/*
 * Koin definition that assembles a CharacteristicsViewModel from seven scope lookups: dispatcher
 * service, resources, repository, coordinator, validator, configuration and logger. Because it is
 * bound as a factory, each resolution builds a new view model. The repository and validator it
 * receives are the single instances from the same module.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.CharacteristicsRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CharacteristicsViewModelDefinition :
    Function2<Scope, ParametersHolder, CharacteristicsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CharacteristicsViewModel {
        // Arguments are positional and must match the constructor's order. Two lookups return the
        // module's singles; the others resolve wherever those types were declared. A missing
        // definition raises a Koin error here rather than yielding null.
        return CharacteristicsViewModel(
            scope.get<IDispatcherService>(),
            scope.get<ResourceProvider>(),
            scope.get<CharacteristicsRepository>(),
            scope.get<TransferCoordinator>(),
            scope.get<CharacteristicsValidator>(),
            scope.get<TransferConfiguration>(),
            scope.get<TechnicalLogger>()
        )
    }

    companion object {
        val instance: CharacteristicsViewModelDefinition = CharacteristicsViewModelDefinition()
    }
}
