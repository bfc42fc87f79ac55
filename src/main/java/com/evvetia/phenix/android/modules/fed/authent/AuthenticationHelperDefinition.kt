/*
 * Builds an AuthenticationHelper, resolving its single constructor dependency from the Koin scope
 * by type.
 */
package com.evvetia.phenix.android.modules.fed.authent

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationHelperDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        AuthenticationHelper(scope.get())
    }
}
