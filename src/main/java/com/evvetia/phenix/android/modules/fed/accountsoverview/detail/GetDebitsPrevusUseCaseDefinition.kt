/*
 * Constructs GetExternalAccountTransactionsUseCase from one dependency taken from the Koin scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.GetExternalAccountTransactionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetDebitsPrevusUseCaseDefinition :
    (Scope, ParametersHolder) -> GetExternalAccountTransactionsUseCase {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetExternalAccountTransactionsUseCase {
        // A new use-case instance is built on each invocation; whether it is shared depends on how
        // this definition is registered.
        return GetExternalAccountTransactionsUseCase(scope.get())
    }
}
