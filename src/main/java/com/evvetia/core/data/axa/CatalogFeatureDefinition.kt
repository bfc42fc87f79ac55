/*
 * Koin definition that returns the configuration property of the scope's BudjetModuleProvider as
 * Any, ignoring holder parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.modules.BudjetModuleProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogFeatureDefinition : (Scope, ParametersHolder) -> Any {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any {
    return scope.get<BudjetModuleProvider>().configuration
  }
}
