/*
 * Routes a navigation target to the module whose source matches it, then starts that module with
 * the arguments. Missing modules, external targets and targets the module does not handle are
 * rejected with IllegalArgumentException.
 */
package com.evvetia.axolotl.android.common.navigation

import com.evvetia.axolotl.android.common.interfaces.ModuleProvider
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging

open class CoreNavigator : Navigator {


    override fun unimplemented() {
        throw IllegalStateException("Navigation is unimplemented.")
    }

    /**
     * Must be assigned before navigateTo is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var functionalCatalogue: ModuleProvider

    override fun navigateTo(
        source: NavigationSource?,
        destination: NavigationTarget,
        arguments: Map<String, *>
    ) {
        // Only the first module with a matching source is used, even if several share it.
        val mod = functionalCatalogue.modules.firstOrNull {it.source == destination.source }
            ?: run {
                val msg = "CoreNavigator : No module found for target \"${destination.target}\". (Queried source : \"${destination.source}\")"
                throw IllegalArgumentException(msg)
            }
        // External targets are checked first, so a target listed as both external and handled is
        // rejected.
        if (mod.externals.any { it.target == destination.target }) {
            val msg = "CoreNavigator : Target \"${destination.source}\" - \"${destination.target}\" is external.\nNavigation should have been handled before Core navigator."
            throw IllegalArgumentException(msg)
        }
        if (!mod.targets.any { it.target == destination.target }) {
            val msg = "CoreNavigator : Target \"${destination.target}\" not handled by source \"${mod.source}\""
            throw IllegalArgumentException(msg)
        }
        QuickMonitorLogging.logD("Navigate from ${source?.source} to ${destination.target}")
        mod.start(destination, arguments)
    }
}
