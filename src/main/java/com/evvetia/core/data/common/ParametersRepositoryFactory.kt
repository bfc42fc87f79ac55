/*
 * Builds the ParametersCoordinator from five dependencies resolved from the Koin scope in argument
 * order; because its definition is a single, these resolutions run only on the first request.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.parameters.ParametersCoordinator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParametersRepositoryFactory :
    (Scope, ParametersHolder) -> @ParameterName("value") ParametersCoordinator {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): @ParameterName("value") ParametersCoordinator = ParametersCoordinator(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
