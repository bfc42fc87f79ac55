/*
 * Builds an AnrLibSecurityRepository for Koin, filling its three constructor parameters from the
 * scope by their inferred types and ignoring any passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.data.AnrLibSecurityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationDataDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        AnrLibSecurityRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
