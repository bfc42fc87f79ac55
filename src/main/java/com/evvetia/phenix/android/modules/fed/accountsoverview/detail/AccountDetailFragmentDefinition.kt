/*
 * Koin definition that builds a new AccountDetailFragment with no injected arguments. Neither the
 * scope nor the parameters are read, and the result is typed only as Any.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views.AccountDetailFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailFragmentDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        with(scope) {
            AccountDetailFragment()
        }
}
