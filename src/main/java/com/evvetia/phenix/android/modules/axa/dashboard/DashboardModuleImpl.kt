package com.evvetia.phenix.android.modules.axa.dashboard

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule.DashboardTarget

internal class DashboardModuleImpl(private val coordinator: DashboardCoordinator) :
	DashboardModule {

	override val targets: List<NavigationTarget>
		get() = DashboardTarget.values().toList()

	override val externals: List<NavigationTarget>
		get() = emptyList()

	override val source: String
		get() = "DashBoardModule"

	override fun start(target: NavigationTarget, arguments: Map<String, Any>) {
		require(target.target == DashboardTarget.DASHBOARD.targetName) {
			"Target $target is not handled by this module"
		}

		val argumentsMap = arguments.toMutableMap()

		argumentsMap["DASHBOARD_SHOW_ACCOUNTS_TAB_KEY"] = true

		coordinator.showDashboard(argumentsMap)
	}
}
