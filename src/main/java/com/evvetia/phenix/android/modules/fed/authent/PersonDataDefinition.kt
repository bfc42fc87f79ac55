/*
 * Builds an AuthenticationRepository, despite the person-data naming, filling its four constructor
 * parameters from the Koin scope by type.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.data.AuthenticationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PersonDataDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        AuthenticationRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
