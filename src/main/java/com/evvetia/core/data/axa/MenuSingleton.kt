/*
 * Returns the menu configuration from MenuProvider, resolved in the Koin scope. The MenuItem alias
 * stands for MenuConfiguration, not a single entry, and parameters are unused.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration as MenuItem
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule.MenuProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuSingleton : (Scope, ParametersHolder) -> MenuItem {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): MenuItem {
       return scope.get<MenuProvider>().getConfiguration()
    }
}
