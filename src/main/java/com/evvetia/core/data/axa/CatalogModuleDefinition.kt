/*
 * Koin definition that calls getConfiguration on the scope's
 * FunctionalCatalogModule.ConfigurationRepository on every invocation and returns the result as
 * Any.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogModuleDefinition : (Scope, ParametersHolder) -> Any {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any {
    return scope.get<FunctionalCatalogModule.ConfigurationRepository>().getConfiguration()
  }
}
