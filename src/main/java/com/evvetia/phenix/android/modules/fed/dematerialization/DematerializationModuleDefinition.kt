/*
 * A Koin factory function creates the module entry point from the coordinator, activity holder and
 * dispatcher service found in the scope, and leaves the call parameters unused.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DematerializationModuleDefinition : (Scope, ParametersHolder) -> DematerializationModuleEntry {

    override fun invoke(scope: Scope, params: ParametersHolder): DematerializationModuleEntry = DematerializationModuleEntry(
        coordinator = scope.get(),
        activityHolder = scope.get(),
        dispatcherService = scope.get()
    )
}
