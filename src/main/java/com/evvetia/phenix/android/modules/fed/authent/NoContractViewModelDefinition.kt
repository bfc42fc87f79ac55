/*
 * Builds a NoContractViewModel, resolving both of its constructor dependencies from the Koin scope
 * by their declared parameter types.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoContractViewModelDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        NoContractViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
