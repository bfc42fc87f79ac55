/*
 * Koin definition that returns a new ProfilConfiguration built with no arguments on each call,
 * leaving the scope and holder parameters unused.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.authent.ProfilConfiguration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfilConfigurationDefinition : (Scope, ParametersHolder) -> ProfilConfiguration {
  override fun invoke(scope: Scope, holder: ParametersHolder): ProfilConfiguration {
    return ProfilConfiguration()
  }
}
