/*
 * Acts as the transfer module's entry point for catalog navigation. start matches the target's
 * name against three transfer targets and hands off to the matching coordinator flow. The getters
 * report the module's source name, the targets it accepts and an empty list of externals.
 */
package com.evvetia.phenix.android.modules.fed.transfer

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferTarget.BENEFICIARY_OVERVIEW
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferTarget.CEILING
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferTarget.TRANSFER

class TransferNavigator(private val coordinator: TransferCoordinator) :
    TransferModule {
    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        // Matching is done on target names. Any name other than TRANSFER, CEILING or
        // BENEFICIARY_OVERVIEW throws IllegalArgumentException, and the arguments map is not read.
        when (target.target) {
            TRANSFER.targetName -> coordinator.startTransfer()
            CEILING.targetName -> coordinator.startTransferCeilingOverview()
            BENEFICIARY_OVERVIEW.targetName -> coordinator.startTransferBeneficiaryOverview()
            else -> throw IllegalArgumentException("Target $target is not handled by this module")
        }
    }

    override fun getSource(): String = "TransferModule"

    /**
     * Lists every TransferTarget value, so an enum value added without a branch above would be
     * advertised here but make start throw.
     */
    override fun getTargets(): List<NavigationTarget> = TransferModule.TransferTarget.values().toList()

    override fun getExternals(): List<NavigationTarget> = listOf()
}
