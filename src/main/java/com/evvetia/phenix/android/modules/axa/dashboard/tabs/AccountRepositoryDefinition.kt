/*
 * Builds the account tab repository from the two APIs it calls, each resolved from the Koin scope
 * when the single is first requested; the parameters holder is accepted but not read.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.sso.api.SsoDomiFrontApi
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.data.TabAccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountRepositoryDefinition : (Scope, ParametersHolder) -> TabAccountRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TabAccountRepository(
            distriAccountApi = scope.get<DistriAccountApi>(),
            ssoDomiFrontApi = scope.get<SsoDomiFrontApi>()
        )
}
