/*
 * A Koin definition that builds a BankParameterNavigation from the scope's CoreConfiguration
 * alone. Unlike the index-taking factory classes, it has no index, and it ignores the parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.parameters.BankParameterNavigation
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParametersFactory : (Scope, ParametersHolder) -> BankParameterNavigation {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BankParameterNavigation {
        return  BankParameterNavigation(scope.get<CoreConfiguration>())
    }
}
