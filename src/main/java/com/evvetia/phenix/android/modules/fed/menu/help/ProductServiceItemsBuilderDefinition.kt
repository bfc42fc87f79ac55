/*
 * Koin definition that builds a ProductServiceItemsBuilder from the ResourceProvider and
 * MenuCoordinator in the calling scope.
 */
package com.evvetia.phenix.android.modules.fed.menu.help

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.ProductServiceItemsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductServiceItemsBuilderDefinition : (Scope, ParametersHolder) -> ProductServiceItemsBuilder {
    /**
     * Invoked only once, since the config registers it with single; holder parameters are never
     * read.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = ProductServiceItemsBuilder(
        scope.get<ResourceProvider>(),
        scope.get<MenuCoordinator>()
    )
}
