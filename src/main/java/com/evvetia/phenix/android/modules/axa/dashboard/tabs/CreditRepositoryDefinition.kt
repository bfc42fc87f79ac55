/*
 * Builds the credit tab repository around the CreditApi taken from the Koin scope when the
 * CreditsRepository single is first requested; the parameters holder is not read.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.core.api.data.credit.api.CreditApi
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.data.TabCreditRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreditRepositoryDefinition : (Scope, ParametersHolder) -> TabCreditRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TabCreditRepository(
            creditApi = scope.get<CreditApi>()
        )
}
