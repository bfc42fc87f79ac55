/*
 * Resolves FunctionalModule's ConfigurationProvider from the Koin scope and returns its
 * configuration. Behind the FunctionalModuleConfiguration and FunctionalModuleProvider aliases,
 * the result is a VirtualisConfiguration. Parameters are ignored.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.VirtualisConfiguration as FunctionalModuleConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule.ConfigurationProvider as FunctionalModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FunctionalModuleSingleton : (Scope, ParametersHolder) -> FunctionalModuleConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): FunctionalModuleConfiguration {
       return scope.get<FunctionalModuleProvider>().getConfiguration()
    }
}
