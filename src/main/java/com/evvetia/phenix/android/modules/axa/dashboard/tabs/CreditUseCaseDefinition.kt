/*
 * Builds the get-credits use case that CreditModule registers as CreditsStream, passing it the
 * CreditsRepository single, so it holds the same repository instance as any other consumer of that
 * single.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditsRepository
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.usecase.TabCreditGetCreditsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreditUseCaseDefinition : (Scope, ParametersHolder) -> TabCreditGetCreditsUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TabCreditGetCreditsUseCase(
            tabCreditRepository = scope.get<CreditsRepository>()
        )
}
