/*
 * Koin definition that supplies the OperationsByAccountUseCase interface with a
 * GetUpcomingTransactionsUseCase. It builds the use case from the scope's operations repository,
 * operations-flow repository and dispatcher service, and it ignores the parameters.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsFlowRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.OperationsByAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.GetUpcomingTransactionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RecordedTransactionsUseCaseDefinition : (Scope, ParametersHolder) -> OperationsByAccountUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OperationsByAccountUseCase =
        with(scope) {
            // UpcomingTransactionsViewModelDefinition requests OperationsByAccountUseCase, the
            // type this definition returns, so the concrete class built here can change without
            // changing that request.
            GetUpcomingTransactionsUseCase(
                get<OperationsRepository>(),
                get<OperationsFlowRepository>(),
                get<IDispatcherService>()
            )
        }
}
