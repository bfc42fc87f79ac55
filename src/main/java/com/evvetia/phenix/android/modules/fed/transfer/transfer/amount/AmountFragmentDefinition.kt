/*
 * Koin definition function that builds the amount-step fragment.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.AmountFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AmountFragmentDefinition :
    ((Scope, ParametersHolder) -> AmountFragment) {

    /**
     * Returns a new AmountFragment on every call and ignores both the scope and the parameters.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AmountFragment = AmountFragment()
}
