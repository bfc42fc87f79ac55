/*
 * Koin factory that creates a new BudjetConfigProvider on each call, using neither the scope nor
 * the supplied parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.budjet.BudjetConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BudjetConfigFactory : (Scope, ParametersHolder) -> BudjetConfigProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BudjetConfigProvider =
        BudjetConfigProvider()
}
