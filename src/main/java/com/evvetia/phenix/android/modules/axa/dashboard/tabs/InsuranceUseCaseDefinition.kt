package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain.usecase.TabInsuranceGetAxfSsoCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the SSO-code use case. Its one dependency is resolved from the scope, and parameters
 * is unused.
 */
object InsuranceUseCaseDefinition : (Scope, ParametersHolder) -> TabInsuranceGetAxfSsoCodeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TabInsuranceGetAxfSsoCodeUseCase = TabInsuranceGetAxfSsoCodeUseCase(
        scope.get()
    )
}
