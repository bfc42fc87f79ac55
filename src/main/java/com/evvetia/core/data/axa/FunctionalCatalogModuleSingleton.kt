package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.modules.functionalcatalog.FunctionalCatalogConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that resolves FunctionalCatalogModule from the scope and returns its
 * configuration. Parameters are ignored entirely.
 */
object FunctionalCatalogModuleSingleton : (Scope, ParametersHolder) -> FunctionalCatalogConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): FunctionalCatalogConfiguration {
       return scope.get<FunctionalCatalogModule>().getConfiguration()
    }
}
