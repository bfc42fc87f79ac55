/*
 * Builds a BadgeRepository for Koin, taking its edrApi and resourceProvider dependencies from the
 * resolving scope; CommonModules binds the result as the BadgeDataSource singleton.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.badge.data.BadgeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadgeRepositoryFactory : (Scope, ParametersHolder) -> @ParameterName("value") BadgeRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): @ParameterName("value") BadgeRepository =
        BadgeRepository(
            edrApi = scope.get(),
            resourceProvider = scope.get(),
        )
}
