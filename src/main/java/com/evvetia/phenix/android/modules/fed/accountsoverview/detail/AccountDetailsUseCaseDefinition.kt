package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.AccountDetailsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; the ParametersHolder is never read, so every dependency must already be
 * registered in the scope passed in.
 */
object AccountDetailsUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        with(scope) {
            // Arguments follow the constructor's positional order, and each get throws if its type
            // has no definition in the scope.
            AccountDetailsUseCaseImpl(
                get<OperationsRepository>(),
                get<AccountsOverviewConfiguration>(),
                get<IDispatcherService>(),
                get<TechnicalLogger>()
            )
        }
}
