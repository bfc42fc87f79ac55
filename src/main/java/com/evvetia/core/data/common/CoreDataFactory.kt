/*
 * Returns a new CoreFlowFactory with no dependencies; FunctionalCatalogModuleDefinition registers
 * it under roles, so Koin creates it once, when that type is first resolved.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.core.CoreFlowFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoreDataFactory :
    (Scope, ParametersHolder) -> @ParameterName("value") CoreFlowFactory {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): @ParameterName("value") CoreFlowFactory = CoreFlowFactory()
}
