/*
 * Koin definition that supplies the DetailTabFilter interface with a new
 * AccountDetailFilterRepository, which needs nothing from the scope. The parameters are ignored,
 * and DetailTabFilter is the type that AccountDetailFragmentViewModelDefinition requests.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.AccountDetailFilterRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.DetailTabFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailsDataSourceDefinition : (Scope, ParametersHolder) -> DetailTabFilter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailTabFilter =
        with(scope) {
            AccountDetailFilterRepository()
        }
}
