/*
 * Provides the NavigationConfiguration to Koin by resolving NavigationProvider from the current
 * scope and returning its getConfiguration() value. No parameters from the holder are consulted.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.NavigationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule.NavigationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationSingleton : (Scope, ParametersHolder) -> NavigationConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): NavigationConfiguration {
       return scope.get<NavigationProvider>().getConfiguration()
    }
}
