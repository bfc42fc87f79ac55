/*
 * Koin definition producing a HelpItemsPlaceholder, which needs no dependencies.
 */
package com.evvetia.phenix.android.modules.fed.menu.help

import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.HelpItemsPlaceholder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HelpItemsPlaceholderDefinition : (Scope, ParametersHolder) -> HelpItemsPlaceholder {
    /**
     * Reads nothing from the scope or holder, so it resolves without any other declarations.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = HelpItemsPlaceholder()
}
