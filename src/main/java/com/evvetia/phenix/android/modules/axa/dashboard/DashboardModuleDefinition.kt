/*
 * Koin factory that creates DashboardModuleImpl with its coordinator resolved from the scope; it
 * backs the DashboardModule singleton.
 */
package com.evvetia.phenix.android.modules.axa.dashboard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardModuleDefinition : (Scope, ParametersHolder) -> DashboardModuleImpl {

	override fun invoke(
		scope: Scope,
		params: ParametersHolder
	) = DashboardModuleImpl(
		scope.get()
	)
}
