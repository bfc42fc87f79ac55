/*
 * Supplies Koin with the dematerialization settings. It resolves DematerializationProvider from
 * the calling scope and returns the DematerializationConfiguration from its getConfiguration().
 * Any parameters passed with the request are ignored.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DematerializationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule.DematerializationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DematerializationSingleton : (Scope, ParametersHolder) -> DematerializationConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): DematerializationConfiguration {
       return scope.get<DematerializationProvider>().getConfiguration()
    }
}
