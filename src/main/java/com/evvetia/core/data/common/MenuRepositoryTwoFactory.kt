/*
 * Builds a ConsentMenuSource from four scope-resolved dependencies; if two constructor parameters
 * share a type, both are filled from the same Koin definition.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.menu.ConsentMenuSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuRepositoryTwoFactory :
    (Scope, ParametersHolder) -> @ParameterName("value") ConsentMenuSource {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): @ParameterName("value") ConsentMenuSource = ConsentMenuSource(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
