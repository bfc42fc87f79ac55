/*
 * Resolves IDispatcherService to the instance registered under the IDispatcherService.Test
 * qualifier, so a module can bind the test dispatcher as the service.
 */
package com.evvetia.axolotl.android.common

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TestDispatcherServiceDefinition : (Scope, ParametersHolder) -> IDispatcherService {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IDispatcherService {
        return scope.get(qualifier = IDispatcherService.Test)
    }
}
