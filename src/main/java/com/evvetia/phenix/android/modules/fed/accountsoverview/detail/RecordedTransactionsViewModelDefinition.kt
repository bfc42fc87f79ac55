/*
 * Internal Koin definition, visible only within its compilation module, that builds
 * RecordedTransactionsFragmentViewModel. It resolves the dispatcher service, resource provider,
 * AccountOperationsUseCase and coordinator from the scope, and it ignores the parameters.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.AccountOperationsUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded.RecordedTransactionsFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecordedTransactionsViewModelDefinition : (Scope, ParametersHolder) -> RecordedTransactionsFragmentViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecordedTransactionsFragmentViewModel =
        with(scope) {
            // The use case is requested through its interface, which is the type
            // AccountDetailsUseCaseDefinition returns. The four arguments are positional, so their
            // order must follow the constructor's parameter order.
            RecordedTransactionsFragmentViewModel(
                get<IDispatcherService>(),
                get<ResourceProvider>(),
                get<AccountOperationsUseCase>(),
                get<AccountsOverviewCoordinator>()
            )
        }
}
