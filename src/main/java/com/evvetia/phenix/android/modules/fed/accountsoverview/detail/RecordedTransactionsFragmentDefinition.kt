/*
 * Koin definition that creates a new RecordedTransactionsFragment with no injected arguments. The
 * scope and parameters are unused, and the result is typed only as Any.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded.RecordedTransactionsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RecordedTransactionsFragmentDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        with(scope) {
            RecordedTransactionsFragment()
        }
}
