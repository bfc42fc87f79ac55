/*
 * Koin definition function that builds AmountValidationRules.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules.AmountValidationRules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AmountRulesDefinition : ((Scope, ParametersHolder) -> AmountValidationRules) {

    /**
     * Its single dependency is resolved from the scope, with the type inferred from the
     * constructor parameter.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) =
        AmountValidationRules(scope.get())
}
