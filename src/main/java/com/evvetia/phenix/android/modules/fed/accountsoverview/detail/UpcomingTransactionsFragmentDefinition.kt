/*
 * Koin definition that creates a new UpcomingTransactionsFragment with no injected arguments. The
 * scope and parameters are unused, and the result is typed only as Any.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.UpcomingTransactionsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpcomingTransactionsFragmentDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        with(scope) {
            UpcomingTransactionsFragment()
        }
}
