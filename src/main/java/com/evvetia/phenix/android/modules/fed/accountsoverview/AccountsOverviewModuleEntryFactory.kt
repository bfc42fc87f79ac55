/*
 * Koin definition that builds the module entry from the current scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
object AccountsOverviewModuleEntryFactory :
    (Scope, ParametersHolder) -> AccountsOverviewModuleEntry {

    override fun invoke(scope: Scope, params: ParametersHolder): AccountsOverviewModuleEntry {
        // Resolves the coordinator registered as a single in AccountsOverviewModules.
        return AccountsOverviewModuleEntry(
            scope.get()
        )
    }
}
