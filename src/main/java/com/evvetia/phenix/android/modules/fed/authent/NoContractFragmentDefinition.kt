/*
 * Creates a new NoContractFragment each time; neither the scope nor the ParametersHolder argument
 * is read.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoContractFragmentDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            _, _ ->
        NoContractFragment()
    }
}
