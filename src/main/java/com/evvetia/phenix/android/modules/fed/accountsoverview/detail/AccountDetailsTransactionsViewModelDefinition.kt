/*
 * Koin definition that builds ManageExpenseViewModel from the resource provider, dispatcher
 * service and FutureOperationRepository resolved in the given scope. The parameters holder is
 * never read.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.FutureOperationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ManageExpenseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailsTransactionsViewModelDefinition : (Scope, ParametersHolder) -> ManageExpenseViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ManageExpenseViewModel =
        with(scope) {
            // The three get calls are passed positionally, so their order must match the order of
            // the ManageExpenseViewModel constructor's parameters.
            ManageExpenseViewModel(
                get<ResourceProvider>(),
                get<IDispatcherService>(),
                get<FutureOperationRepository>()
            )
        }
}
