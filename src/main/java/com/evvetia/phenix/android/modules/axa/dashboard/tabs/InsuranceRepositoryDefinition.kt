/*
 * Koin definition that builds a TabInsuranceRepository, resolving both constructor arguments from
 * the scope by type.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.data.TabInsuranceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each scope.get() is resolved by the type expected at its constructor position, so argument order
 * follows the constructor.
 */
object InsuranceRepositoryDefinition : (Scope, ParametersHolder) -> TabInsuranceRepository {
    /**
     * The call parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TabInsuranceRepository =
        TabInsuranceRepository(
            scope.get(),
            scope.get()
        )
}
