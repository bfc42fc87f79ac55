package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.data.TabInsuranceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the insurance repository. Both constructor arguments are resolved from the
 * scope by type.
 */
object InsuranceRepositoryDefinition : (Scope, ParametersHolder) -> TabInsuranceRepository {
    /**
     * The call parameters in p2 are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TabInsuranceRepository =
        TabInsuranceRepository(
            p1.get(),
            p1.get()
        )
}
