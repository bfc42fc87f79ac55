/*
 * Builds a GetBadgeUseCase from one dependency resolved in the calling Koin scope; CommonModules
 * registers the result as the BadgeListSource singleton.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.badge.domain.usecase.GetBadgeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadgeUseCaseFactory : (Scope, ParametersHolder) -> @ParameterName("value") GetBadgeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBadgeUseCase = GetBadgeUseCase(scope.get())
}
