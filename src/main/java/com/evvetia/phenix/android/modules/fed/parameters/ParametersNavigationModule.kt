/*
 * Routes navigation requests for the parameters feature. It advertises every ParametersTarget
 * value and no externals, and it shows ParametersFragment through the coordinator's router when
 * asked for the PARAMETERS target.
 */
package com.evvetia.phenix.android.modules.fed.parameters

import android.os.Bundle
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule
import com.evvetia.phenix.android.modules.fed.parameters.presentation.ParametersFragment

internal class ParametersNavigationModule(private val coordinator: ParametersCoordinator) : ParametersModule {

    override fun getTargets(): List<NavigationTarget> = ParametersModule.ParametersTarget.values().toList()
    override fun getExternals(): List<NavigationTarget> = emptyList()
    override fun getSource(): String = "ParametersModule"

    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        // Matches on the target string, so the target object need not be a ParametersTarget entry.
        // Arguments are ignored, and any other string, including the other advertised targets,
        // throws.
        when (target.target) {
            ParametersModule.ParametersTarget.PARAMETERS.target -> {
                coordinator.monitor.logD("startParameters")
                coordinator.router.show(ParametersFragment::class.java, null as Bundle?, true)
            }
            else -> throw IllegalArgumentException("Target $target is not handled by Parameters")
        }
    }
}
