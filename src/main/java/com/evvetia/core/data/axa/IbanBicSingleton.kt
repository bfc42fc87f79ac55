/*
 * Answers Koin requests for the IBAN/BIC settings by fetching IbanBicProvider from the scope and
 * returning its getConfiguration() result. The ParametersHolder argument goes unused.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.IbanBicConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule.IbanBicProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IbanBicSingleton : (Scope, ParametersHolder) -> IbanBicConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): IbanBicConfiguration {
       return scope.get<IbanBicProvider>().getConfiguration()
    }
}
