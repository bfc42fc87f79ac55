/*
 * Builds an AuthenticationFlowCoordinator from twelve scope lookups, one per constructor parameter
 * and each typed by that parameter; if Koin finds no binding for any one of them, the whole
 * creation fails.
 */
package com.evvetia.phenix.android.modules.fed.authent

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationManagerDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        AuthenticationFlowCoordinator(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
