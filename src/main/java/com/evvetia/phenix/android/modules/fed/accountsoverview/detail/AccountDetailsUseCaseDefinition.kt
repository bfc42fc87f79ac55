/*
 * Koin definition that binds the AccountOperationsUseCase interface to a
 * GetRecordedTransactionsUseCase. It feeds that use case the operations repository,
 * accounts-overview configuration, dispatcher service and technical logger from the scope, and it
 * ignores the parameters.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.AccountOperationsUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.GetRecordedTransactionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailsUseCaseDefinition : (Scope, ParametersHolder) -> AccountOperationsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountOperationsUseCase =
        with(scope) {
            // Because the return type is the interface, the get<AccountOperationsUseCase>() call
            // in RecordedTransactionsViewModelDefinition is the request whose type matches this
            // result. The concrete class stays hidden behind the interface.
            GetRecordedTransactionsUseCase(
                get<OperationsRepository>(),
                get<AccountsOverviewConfiguration>(),
                get<IDispatcherService>(),
                get<TechnicalLogger>()
            )
        }
}
