/*
 * A Koin definition that builds a DashboardModuleImpl from the scope's CoreConfiguration and the
 * index fixed at construction. The configuration comes first in the argument order.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.dashboard.DashboardModuleImpl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DashboardFactory(private val index: Int) : (Scope, ParametersHolder) -> DashboardModuleImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DashboardModuleImpl {
        return DashboardModuleImpl(scope.get<CoreConfiguration>(), index)
    }
}
