/*
 * Builds a SecondaryMenuSource from three Koin-resolved dependencies, each typed by the matching
 * constructor parameter and resolved left to right; CommonModules registers the result as a
 * singleton.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.menu.SecondaryMenuSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuRepositoryFactory :
    (Scope, ParametersHolder) -> @ParameterName("value") SecondaryMenuSource {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): @ParameterName("value") SecondaryMenuSource = SecondaryMenuSource(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
