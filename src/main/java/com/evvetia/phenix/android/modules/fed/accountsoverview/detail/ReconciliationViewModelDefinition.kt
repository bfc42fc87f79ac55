/*
 * Koin definition that assembles ReconciliationSharedModel from five collaborators resolved in the
 * scope: the resource provider, the accounts-overview coordinator, the dispatcher service,
 * ReconciliationRepository and FutureOperationRepository. The parameters holder is not read.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.FutureOperationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.ReconciliationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation.ReconciliationSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReconciliationViewModelDefinition : (Scope, ParametersHolder) -> ReconciliationSharedModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReconciliationSharedModel =
        with(scope) {
            // Arguments are positional, so these get calls must stay in the constructor's
            // parameter order. The two repositories are also requested by other definitions here,
            // so they resolve to whatever instances the same scope holds.
            ReconciliationSharedModel(
                get<ResourceProvider>(),
                get<AccountsOverviewCoordinator>(),
                get<IDispatcherService>(),
                get<ReconciliationRepository>(),
                get<FutureOperationRepository>()
            )
        }
}
