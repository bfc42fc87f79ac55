/*
 * Builds a ClearBadgeUseCase from one scope-resolved dependency; CommonModules registers it as the
 * BadgeRefreshSource singleton, created once on first request.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.badge.domain.usecase.ClearBadgeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadgeUseCaseTwoFactory : (Scope, ParametersHolder) -> @ParameterName("value") ClearBadgeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearBadgeUseCase =
        ClearBadgeUseCase(scope.get())
}
