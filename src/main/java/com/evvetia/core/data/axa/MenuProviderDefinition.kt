/*
 * Koin definition that hands out a new MenuNoOpCallbacks instance per call and reads neither the
 * scope nor the parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.menu.MenuNoOpCallbacks

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuProviderDefinition : (Scope, ParametersHolder) -> MenuNoOpCallbacks {
  override fun invoke(scope: Scope, holder: ParametersHolder): MenuNoOpCallbacks {
    return MenuNoOpCallbacks()
  }
}
