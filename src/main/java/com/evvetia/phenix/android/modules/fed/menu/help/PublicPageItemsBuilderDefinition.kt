/*
 * Koin definition creating a PublicPageItemsBuilder with the ResourceProvider and MenuCoordinator
 * resolved from the calling scope.
 */
package com.evvetia.phenix.android.modules.fed.menu.help

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.menu.MenuCoordinator
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.PublicPageItemsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PublicPageItemsBuilderDefinition : (Scope, ParametersHolder) -> PublicPageItemsBuilder {
    /**
     * Runs once per Koin application because the builder is declared single, and ignores any
     * injection parameters.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = PublicPageItemsBuilder(
        scope.get<ResourceProvider>(),
        scope.get<MenuCoordinator>()
    )
}
