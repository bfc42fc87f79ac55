/*
 * A Koin definition that creates a SavingOverviewProvider from the CoreConfiguration resolved in
 * the scope, ignoring any parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.saving.SavingOverviewProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SavingFactory : (Scope, ParametersHolder) -> SavingOverviewProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SavingOverviewProvider {
        return  SavingOverviewProvider(scope.get<CoreConfiguration>())
    }
}
