/*
 * Koin definition that returns a newly constructed NavigationConfigProvider on every call,
 * independent of the scope and the parameters holder.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.navigation.NavigationConfigProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationDefinition : (Scope, ParametersHolder) -> NavigationConfigProvider {
  override fun invoke(scope: Scope, holder: ParametersHolder): NavigationConfigProvider {
    return NavigationConfigProvider()
  }
}
