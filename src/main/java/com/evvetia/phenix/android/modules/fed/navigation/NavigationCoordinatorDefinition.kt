/*
 * A Koin factory that builds a NavigationModuleEntry around a navigationCoordinator resolved from
 * the scope; the parameters holder goes unused.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationCoordinatorDefinition :
    Function2<Scope, ParametersHolder, NavigationModuleEntry> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationModuleEntry {
        // scope.get() picks its instance by the parameter's declared type.
        return NavigationModuleEntry(
            navigationCoordinator = scope.get()
        )
    }
}
