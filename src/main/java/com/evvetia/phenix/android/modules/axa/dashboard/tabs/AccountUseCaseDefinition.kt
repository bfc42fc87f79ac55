/*
 * Builds the get-accounts use case from the account repository, the amount repository and the
 * dispatcher service, all resolved from the Koin scope when the single is first requested.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountRepository
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.usecase.TabAccountGetAccountsUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.domain.AmountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountUseCaseDefinition : (Scope, ParametersHolder) -> TabAccountGetAccountsUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TabAccountGetAccountsUseCase(
            tabAccountRepository = scope.get<AccountRepository>(),
            tabsCommonRepository = scope.get<AmountRepository>(),
            dispatchers = scope.get<IDispatcherService>()
        )
}
