/*
 * Supplies the TransferConfiguration by resolving TransferProvider from the Koin scope and
 * returning the result of its getConfiguration(). Parameters supplied with the request are not
 * used.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransferSingleton : (Scope, ParametersHolder) -> TransferConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): TransferConfiguration {
       return scope.get<TransferProvider>().getConfiguration()
   }
}
