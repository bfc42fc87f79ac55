/*
 * Produces an ExternalAccountUseCase whose one dependency is fetched from the current Koin scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.ExternalAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetExternalTransactionsUseCaseDefinition : (Scope, ParametersHolder) -> ExternalAccountUseCase {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ExternalAccountUseCase {
        // Resolution happens at call time, so the dependency must already be registered when this
        // runs.
        return ExternalAccountUseCase(scope.get())
    }
}
