/*
 * Koin definition that creates a HeaderItemsBuilder from a ResourceProvider and MenuCoordinator
 * resolved in the calling scope.
 */
package com.evvetia.phenix.android.modules.fed.menu.help

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.HeaderItemsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HeaderItemsBuilderDefinition : (Scope, ParametersHolder) -> HeaderItemsBuilder {
    /**
     * Any parameters passed at injection time are ignored, and each scope.get fails if its type is
     * not declared.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = HeaderItemsBuilder(
        scope.get<ResourceProvider>(),
        scope.get<MenuCoordinator>()
    )
}
