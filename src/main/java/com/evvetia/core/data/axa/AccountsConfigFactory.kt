/*
 * Koin factory function that builds a fresh AccountsConfigProvider with no arguments, using
 * neither the scope nor the supplied parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.accounts.AccountsConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountsConfigFactory : (Scope, ParametersHolder) -> AccountsConfigProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountsConfigProvider =
        AccountsConfigProvider()
}
