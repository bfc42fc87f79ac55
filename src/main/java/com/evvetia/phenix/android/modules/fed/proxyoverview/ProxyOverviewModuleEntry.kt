/*
 * Entry point the navigation layer uses to open the proxy overview. It names itself through
 * getSource, lists every ProxyOverviewTarget as reachable and declares no externals. start
 * dispatches on the target's name: only OVERVIEW's name leads anywhere, and it logs and then
 * starts the coordinator.
 */
package com.evvetia.phenix.android.modules.fed.proxyoverview

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.modules.ProxyOverviewModule
import org.koin.core.component.KoinComponent

class ProxyOverviewModuleEntry(
    private var coordinator: ProxyOverviewConstants,
    private val monitor: TechnicalLogger
) : ProxyOverviewModule, KoinComponent {

    override fun getSource(): String = "ProxyOverviewModule"

    override fun getTargets(): List<NavigationTarget> =
        ProxyOverviewModule.ProxyOverviewTarget.values().toList()

    override fun getExternals(): List<NavigationTarget> =
        emptyList()

    private fun startOverview() {
        monitor.logD("startOverview")
        coordinator.start()
    }

    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        // Targets are matched by their string name, so any target whose name differs from
        // OVERVIEW's raises IllegalArgumentException.
        when (target.getTarget()) {
            ProxyOverviewModule.ProxyOverviewTarget.OVERVIEW.targetName -> startOverview()
            else -> throw IllegalArgumentException("Target $target not handled by ProxyOverviewModule")
        }
    }
}
