/*
 * Creates a fresh AuthenticationFragment on each call and takes nothing from the scope or from the
 * passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationFragmentDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            _, _ ->
        AuthenticationFragment()
    }
}
