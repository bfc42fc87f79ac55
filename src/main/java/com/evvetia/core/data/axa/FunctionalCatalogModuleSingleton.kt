/*
 * Returns the AuthenticationConfiguration that FunctionalCatalogModule's getConfiguration()
 * yields, with the module looked up in the calling Koin scope. The supplied parameters play no
 * part in the result.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FunctionalCatalogModuleSingleton : (Scope, ParametersHolder) -> AuthenticationConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthenticationConfiguration {
       return scope.get<FunctionalCatalogModule>().getConfiguration()
    }
}
