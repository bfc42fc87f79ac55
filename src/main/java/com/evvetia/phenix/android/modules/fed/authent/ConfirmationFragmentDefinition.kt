/*
 * Creates a new ConfirmationFragment with its no-argument constructor each time it is invoked,
 * using neither the scope nor the parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfirmationFragmentDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            _, _ ->
        ConfirmationFragment()
    }
}
