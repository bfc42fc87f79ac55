/*
 * Gives Koin the dashboard configuration by looking up DashboardProvider in the current scope and
 * returning what its getConfiguration() produces. The parameter holder is not read.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DashboardConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule.DashboardProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DashboardSingleton : (Scope, ParametersHolder) -> DashboardConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): DashboardConfiguration {
       return scope.get<DashboardProvider>().getConfiguration()
    }
}
