/*
 * Builds a RoleProvider from three dependencies taken from the Koin scope, each get() typed by the
 * matching constructor parameter; CommonModules binds it to roles.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.core.RoleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientsRepositoryFactory : (Scope, ParametersHolder) -> @ParameterName("value") RoleProvider {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): @ParameterName("value") RoleProvider = RoleProvider(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
