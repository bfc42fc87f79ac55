/*
 * Koin definition that builds CharacteristicsRepositoryImpl behind the CharacteristicsRepository
 * interface. It wires in a logger, three controller APIs and an API error handler from the
 * resolving scope. Because the repository is bound as a single, this invoke runs once per
 * container, and every consumer, including each new CharacteristicsViewModel, gets the same
 * repository.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ReachabilityControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.TransferControllerApi
import com.evvetia.phenix.android.core.api.module.error.ApiErrorHandler
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.CharacteristicsRepositoryImpl
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.CharacteristicsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CharacteristicsRepositoryDefinition :
    Function2<Scope, ParametersHolder, CharacteristicsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CharacteristicsRepository {
        // Arguments follow the constructor's order, and all five types must be defined somewhere
        // in the graph, or resolution fails at this call.
        return CharacteristicsRepositoryImpl(
            scope.get<TechnicalLogger>(),
            scope.get<ReachabilityControllerApi>(),
            scope.get<TransferControllerApi>(),
            scope.get<ParametersControllerApi>(),
            scope.get<ApiErrorHandler>()
        )
    }

    companion object {
        val instance: CharacteristicsRepositoryDefinition = CharacteristicsRepositoryDefinition()
    }
}
