/*
 * Koin factory for DashboardSharedModel. It creates a new model on every call and resolves nothing
 * from the scope. The scoped declaration in DashboardKoinModules calls it once per scope.
 */
package com.evvetia.phenix.android.modules.axa.dashboard

import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DashboardSharedModelDefinition : (Scope, ParametersHolder) -> DashboardSharedModel {

	override fun invoke(
		scope: Scope,
		params: ParametersHolder
	) = DashboardSharedModel()
}
