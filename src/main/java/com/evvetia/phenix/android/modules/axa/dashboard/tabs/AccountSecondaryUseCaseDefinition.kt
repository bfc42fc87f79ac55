/*
 * Builds the stock exchange use case that AccountModule registers as AccountLabelUseCase, handing
 * it the AccountRepository single from the scope; the parameters holder goes unused.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountRepository
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.usecase.TabStockExchangeUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountSecondaryUseCaseDefinition : (Scope, ParametersHolder) -> TabStockExchangeUseCaseImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TabStockExchangeUseCaseImpl(
            tabAccountRepository = scope.get<AccountRepository>()
        )
}
