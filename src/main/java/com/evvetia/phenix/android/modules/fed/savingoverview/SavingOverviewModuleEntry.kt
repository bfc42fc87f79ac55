/*
 * Registers the saving overview module with the catalog: start matches a navigation target's name
 * against the CatalogModule.Target names and asks the coordinator's router to show the matching
 * fragment with its arguments. getTargets and getExternals advertise every entry of the two target
 * enums.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views.SavingDetailFragment
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation.SavingOverviewFragment

class SavingOverviewModuleEntry(private val coordinator: SavingOverviewCoordinator) :
    CatalogModule {

    override fun getSource(): String = "SavingOverviewModule"

    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        when (target.target) {
            CatalogModule.Target.OVERVIEW.targetName -> {
                coordinator.router.show(SavingOverviewFragment::class.java, emptyMap<String, Any>())
            }

            CatalogModule.Target.DETAIL.targetName -> {
                // ACCOUNT_ID must be a String; if it is missing or, say, the Int 42, the cast
                // yields null and an exception is thrown before any navigation.
                val accountId = arguments[CatalogModule.Params.ACCOUNT_ID] as? String ?: throw Exception(
                    "ModuleEntry should have SavingOverviewModule.Params.ACCOUNT_ID"
                )
                coordinator.router.show(
                    SavingDetailFragment::class.java,
                    mapOf(CatalogModule.Params.ACCOUNT_ID to accountId)
                )
            }

            // Reuses the detail screen, adding a boolean flag under a literal key alongside the
            // account id.
            CatalogModule.Target.UPCOMING_TRANSACTIONS.targetName -> {
                val accountId = arguments[CatalogModule.Params.ACCOUNT_ID] as? String ?: throw Exception(
                    "ModuleEntry should have SavingOverviewModule.Params.ACCOUNT_ID"
                )
                // Opens the detail screen with the upcoming operations shown
                coordinator.router.show(
                    SavingDetailFragment::class.java,
                    mapOf(
                        CatalogModule.Params.ACCOUNT_ID to accountId,
                        "SavingOverviewModule.ShowUpcomingOperations" to true
                    )
                )
            }

            else -> throw IllegalArgumentException("Target $target is not handled by this module")
        }
    }

    /**
     * Every Target entry is listed, so one added without a branch in start makes start throw
     * IllegalArgumentException for it.
     */
    override fun getTargets(): List<NavigationTarget> {
        return CatalogModule.Target.values().toList()
    }

    override fun getExternals(): List<NavigationTarget> {
        return CatalogModule.ExternalTarget.values().toList()
    }
}
