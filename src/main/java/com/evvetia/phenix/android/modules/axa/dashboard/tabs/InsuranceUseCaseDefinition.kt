package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain.usecase.TabInsuranceGetAxfSsoCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the SSO-code use case. Its one dependency is resolved from the scope, and p2
 * is unused.
 */
object InsuranceUseCaseDefinition : (Scope, ParametersHolder) -> TabInsuranceGetAxfSsoCodeUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): TabInsuranceGetAxfSsoCodeUseCase = TabInsuranceGetAxfSsoCodeUseCase(
        p1.get()
    )
}
