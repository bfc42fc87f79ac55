/*
 * Koin definition that constructs a fresh DematerializationConfigProvider with no arguments on
 * each call, reading nothing from the scope or the parameters holder.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.dematerialization.DematerializationConfigProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DematerializationDefinition : (Scope, ParametersHolder) -> DematerializationConfigProvider {
  override fun invoke(scope: Scope, holder: ParametersHolder): DematerializationConfigProvider {
    return DematerializationConfigProvider()
  }
}
