/*
 * Koin definition that builds a new MenuConfigProvider on each call without consulting the scope
 * or its parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.menu.MenuConfigProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuDefinition : (Scope, ParametersHolder) -> MenuConfigProvider {
  override fun invoke(scope: Scope, holder: ParametersHolder): MenuConfigProvider {
    return MenuConfigProvider()
  }
}
