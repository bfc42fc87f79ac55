/*
 * Koin definition for MenuHelpFragmentViewModel, built from the MenuHelpData found in the
 * requesting scope.
 */
package com.evvetia.phenix.android.modules.fed.menu.help

import com.evvetia.phenix.android.modules.fed.menu.help.domain.MenuHelpData
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.viewmodels.MenuHelpFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuHelpViewModelDefinition : (Scope, ParametersHolder) -> MenuHelpFragmentViewModel {
    /**
     * scope.get throws on first request unless some loaded module declares MenuHelpData.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        MenuHelpFragmentViewModel(
            scope.get<MenuHelpData>()
        )
}
