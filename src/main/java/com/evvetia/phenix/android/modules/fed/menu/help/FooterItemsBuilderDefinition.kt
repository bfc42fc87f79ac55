/*
 * Koin definition that builds the help menu's FooterItemsBuilder from a Context, ResourceProvider
 * and MenuCoordinator resolved in the requesting scope.
 */
package com.evvetia.phenix.android.modules.fed.menu.help

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.FooterItemsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FooterItemsBuilderDefinition : (Scope, ParametersHolder) -> FooterItemsBuilder {
    /**
     * Argument order must match the FooterItemsBuilder constructor; holder parameters are ignored,
     * and each get throws if its type has no definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = FooterItemsBuilder(
        scope.get<Context>(),
        scope.get<ResourceProvider>(),
        scope.get<MenuCoordinator>()
    )
}
