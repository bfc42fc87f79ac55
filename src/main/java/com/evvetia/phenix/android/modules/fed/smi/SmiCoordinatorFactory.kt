/*
 * Koin definition that builds SmiCoordinator from the router and navigator resolved in the scope,
 * ignoring the parameters.
 */
package com.evvetia.phenix.android.modules.fed.smi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SmiCoordinatorFactory : Function2<Scope, ParametersHolder, SmiCoordinator> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SmiCoordinator =
        SmiCoordinator(router = scope.get(), navigator = scope.get())
}
