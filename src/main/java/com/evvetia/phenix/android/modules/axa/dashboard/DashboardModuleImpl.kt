/*
 * Exposes the dashboard as a navigation module. It declares every DashboardTarget value as a
 * target, no externals and the source name DashBoardModule. On start it accepts only the DASHBOARD
 * target, copies the arguments, sets the accounts tab flag to true and passes them to the
 * coordinator.
 */
package com.evvetia.phenix.android.modules.axa.dashboard

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule.DashboardTarget

internal class DashboardModuleImpl(private val coordinator: DashboardCoordinator) :
	DashboardModule {

	override fun getTargets(): List<NavigationTarget> =
		DashboardTarget.values().toList()

	override fun getExternals(): List<NavigationTarget> =
		emptyList()

	override fun getSource(): String =
		"DashBoardModule"

	override fun start(target: NavigationTarget, arguments: Map<String, *>) {
		// Any other target makes require throw IllegalArgumentException with this message.
		require(target.target == DashboardTarget.DASHBOARD.targetName) {
			"Target $target is not handled by this module"
		}

		// Copying leaves the caller's map untouched while the key below is added.
		val argumentsMap = arguments.toMutableMap() as MutableMap<String, Any>

		// This overwrites any incoming value, so showDashboard always sets needToShowAccounts to
		// true on this path.
		argumentsMap["DASHBOARD_SHOW_ACCOUNTS_TAB_KEY"] = true

		coordinator.showDashboard(argumentsMap)
	}
}
