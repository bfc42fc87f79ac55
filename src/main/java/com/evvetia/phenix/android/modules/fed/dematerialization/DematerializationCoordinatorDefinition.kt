/*
 * A Koin factory function builds the coordinator, resolving each of its four constructor
 * dependencies from the scope by the parameter's declared type and ignoring the passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DematerializationCoordinatorDefinition : (Scope, ParametersHolder) -> DematerializationCoordinator {

    override fun invoke(scope: Scope, params: ParametersHolder): DematerializationCoordinator = DematerializationCoordinator(
        resourceRepository = scope.get(),
        router = scope.get(),
        outGoingModuleAction = scope.get(),
        navigator = scope.get()
    )
}
