/*
 * Koin definition function that builds NavigationTabsModule from the calling scope.
 */
package com.evvetia.axa

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationTabsModuleFactory : (Scope, ParametersHolder) -> NavigationTabsModule {
    /**
     * The ParametersHolder is never read; both dependencies come from the scope, so both must be
     * registered there.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): NavigationTabsModule {
        return NavigationTabsModule(
            scope.get<ResourceProvider>(),
            scope.get<NavigationHolder>()
        )
    }

}
