/*
 * Navigation entry for the update layer: it lists its internal and external targets and, when
 * started, shows the update fragment. start checks the target name and reads an UpdateStatus from
 * the arguments, using UPDATE_AVAILABLE as the fallback. It then logs the status and passes it to
 * the fragment router under the UPDATE_MANDATORY key.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.functional

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule.UpdateLayerExternalTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule.UpdateLayerTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule.UpdateMandatoryKeys
import com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule.UpdateMandatoryKeys.UpdateStatus
import com.evvetia.phenix.android.modules.fed.updatelayer.functional.update.presentation.UpdateFragment

class UpdateLayerModule(private val coordinator: UpdateCoordinator) :
    com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule {
    override fun getSource(): String = "UpdateLayerModule"

    override fun getTargets(): List<NavigationTarget> =
        UpdateLayerTarget.values().asList()

    override fun getExternals(): List<NavigationTarget> =
        UpdateLayerExternalTarget.values().asList()

    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        // Only the UPDATE_LAYER target name is accepted. Any other name throws
        // IllegalArgumentException; for a target named X the message reads: UpdateLayerModule
        // cannot start "X".
        if (target.target != UpdateLayerTarget.UPDATE_LAYER.targetName) throw IllegalArgumentException(
            "${UpdateLayerModule::class.simpleName} cannot start \"${target.target}\""
        )

        // A missing key, or a value of another type, falls back to UPDATE_AVAILABLE instead of
        // failing.
        val status: UpdateStatus =
            (arguments[UpdateMandatoryKeys.updateMandatoryKey] as? UpdateStatus)
                ?: UpdateStatus.UPDATE_AVAILABLE

        coordinator.monitor.logD("Launching update layer with state - $status")

        // The fragment reads the status under the UPDATE_MANDATORY key, not under
        // updateMandatoryKey.
        coordinator.router.show(
            UpdateFragment::class.java, mapOf(
                "UPDATE_MANDATORY" to status
            )
        )
    }
}
