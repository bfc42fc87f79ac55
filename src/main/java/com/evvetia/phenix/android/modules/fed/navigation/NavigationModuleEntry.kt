/*
 * Connects this module to the functional catalog by reporting its source name, the destinations it
 * can open and the home targets it links out to, while start() maps a target name to the matching
 * coordinator call.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule

class NavigationModuleEntry(
    private val navigationCoordinator: NavigationCoordinator
) : NavigationModule {

    override fun getSource(): String = "NavigationModule"

    override fun getTargets(): List<NavigationTarget> = NavigationModule.Destination.values().asList()

    override fun getExternals(): List<NavigationTarget> = NavigationModule.HomeTarget.values().asList()

    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        // Matching is done on the target string, and any name other than LOGIN's or PHENIX's
        // throws; the arguments map is not used.
        when (target.target) {
            NavigationModule.Destination.LOGIN.targetName -> navigationCoordinator.openLogin()
            NavigationModule.Destination.PHENIX.targetName -> navigationCoordinator.openPhenix()
            else -> throw IllegalArgumentException("Target $target is not handled by NavigationModuleEntry")
        }
    }
}
