/*
 * Koin definition that builds a new BudgetFeatureModule each time it is invoked. It wires in the
 * Navigator and ResourceProvider resolved from the calling scope, and holder parameters are
 * unused.
 */
package com.evvetia.core.data.axa

import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.core.data.common.budjet.BudgetFeatureModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BudgetDefinition : (Scope, ParametersHolder) -> BudgetFeatureModule {
  override fun invoke(scope: Scope, holder: ParametersHolder): BudgetFeatureModule {
    return BudgetFeatureModule(
        navigator = scope.get<Navigator>(),
        resourceProvider = scope.get<ResourceProvider>()
    )
  }
}
