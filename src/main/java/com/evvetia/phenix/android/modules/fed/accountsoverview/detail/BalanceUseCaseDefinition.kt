/*
 * Koin definition that wraps the scope's DetailRepository in a new DetailAccountUseCase, which is
 * the use-case type AccountDetailFragmentViewModelDefinition requests. The parameters are ignored.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.DetailRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.DetailAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BalanceUseCaseDefinition : (Scope, ParametersHolder) -> DetailAccountUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailAccountUseCase =
        with(scope) {
            DetailAccountUseCase(
                get<DetailRepository>()
            )
        }
}
