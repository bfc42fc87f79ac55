/*
 * Supplies an IbanBicConfiguration by reading it from the IbanBicProvider resolved in the given
 * Koin scope. The private constructor leaves the shared instance as the only way to use it.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.IbanBicConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * `IbanBicConfiguration` factory, taken from the `IbanBicProvider`.
 */
internal class ModuleRouterFactory private constructor() :
    Function2<Scope, ParametersHolder, IbanBicConfiguration> {

    /**
     * Resolves the provider anew on each call and returns its configuration property as it is at
     * that moment.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IbanBicConfiguration =
        scope.get<IbanBicModule.IbanBicProvider>().configuration

    companion object {
        val instance = ModuleRouterFactory()
    }
}
