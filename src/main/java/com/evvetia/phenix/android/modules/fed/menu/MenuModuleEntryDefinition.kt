/*
 * Builds MenuModuleEntry for Koin by taking its coordinator from the scope; the parameters holder
 * is not used.
 */
package com.evvetia.phenix.android.modules.fed.menu

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuModuleEntryDefinition : (Scope, ParametersHolder) -> MenuModuleEntry {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MenuModuleEntry =
        MenuModuleEntry(
            coordinator = scope.get()
        )
}
