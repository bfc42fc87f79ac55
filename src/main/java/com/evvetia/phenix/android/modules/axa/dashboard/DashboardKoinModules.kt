/*
 * Assembles the dashboard feature's Koin modules. The local module registers the coordinator and
 * DashboardModule as singletons, and registers DashboardSharedModel inside a scope qualified by
 * its own type. koinModules joins this module with the overview, tabs and home module lists.
 */
package com.evvetia.phenix.android.modules.axa.dashboard

import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.modules.axa.dashboard.home.DashBoardKoinModules
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardSharedModel
import com.evvetia.phenix.android.modules.axa.dashboard.overview.OverviewModules
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.DashboardTabsModules
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

object DashboardKoinModules {

	private val dashboardModules = listOf(
		module {
			// With createdAtStart = false, the coordinator is built on first request rather than
			// when Koin starts.
			single(createdAtStart = false) { DashboardCoordinatorDefinition.invoke(this, it) }

			single<DashboardModule> { DashboardModuleDefinition.invoke(this, it) }

			// Scoped gives one model per scope instance; DashboardCoordinator.showDashboard
			// creates or reuses that scope under a fixed id.
			scope(TypeQualifier(DashboardSharedModel::class)) {
				scoped { DashboardSharedModelDefinition.invoke(this, it) }
			}
		}
	)

	val koinModules = OverviewModules.modules +
		DashboardTabsModules.modules +
		DashBoardKoinModules.MODULES +
		dashboardModules
}
