/*
 * Koin definition that creates a MenuHelpFragment with its no-argument constructor.
 */
package com.evvetia.phenix.android.modules.fed.menu.help

import com.evvetia.phenix.android.modules.fed.menu.help.presentation.MenuHelpFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuHelpFragmentDefinition : (Scope, ParametersHolder) -> MenuHelpFragment {
    /**
     * Called on every request, since the config registers it as a factory.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = MenuHelpFragment()
}
