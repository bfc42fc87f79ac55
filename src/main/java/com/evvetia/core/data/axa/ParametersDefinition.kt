/*
 * Koin definition that builds a new BankParametersProvider from the ResourceProvider and
 * ParametersCoordinator resolved in the calling scope. Both are passed positionally, in that
 * order, and holder parameters are unused.
 */
package com.evvetia.core.data.axa

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.core.data.axa.parameters.BankParametersProvider
import com.evvetia.core.data.common.parameters.ParametersCoordinator

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParametersDefinition : (Scope, ParametersHolder) -> BankParametersProvider {
  override fun invoke(scope: Scope, holder: ParametersHolder): BankParametersProvider {
    return BankParametersProvider(
        scope.get<ResourceProvider>(),
        scope.get<ParametersCoordinator>(),
    )
  }
}
