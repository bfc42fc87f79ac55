/*
 * Koin definition that builds SmiModule with the SmiCoordinator from the scope, which is the
 * shared singleton registered in SmiModules.
 */
package com.evvetia.phenix.android.modules.fed.smi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SmiModuleFactory : Function2<Scope, ParametersHolder, SmiModule> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SmiModule {
        return SmiModule(coordinator = scope.get())
    }
}
