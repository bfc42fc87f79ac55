/*
 * Koin factory that builds a DashboardCoordinator by resolving each of its five constructor
 * dependencies from the scope by type, in constructor order.
 */
package com.evvetia.phenix.android.modules.axa.dashboard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardCoordinatorDefinition : (Scope, ParametersHolder) -> DashboardCoordinator {

	override fun invoke(
		scope: Scope,
		params: ParametersHolder
	) = DashboardCoordinator(
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get()
	)
}
