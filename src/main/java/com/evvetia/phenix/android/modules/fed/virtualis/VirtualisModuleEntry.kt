/*
 * Exposes the Virtualis feature as a functional module: it names its source, advertises every
 * ModuleTarget as a navigation target and declares no externals. start routes on the target name
 * and asks the coordinator to navigate. Then, once an activity is available, it launches
 * manageScope on the main dispatcher with that activity and this entry.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VirtualisModuleEntry(
    private val coordinator: VirtualisCoordinator,
    private val activityHolder: ActivityHolder,
    private val dispatcherService: IDispatcherService
) : FunctionalModule {

    override fun getSource(): String =
        "VirtualisModule"

    override fun getTargets(): List<NavigationTarget> =
        FunctionalModule.ModuleTarget.values().toList()

    override fun getExternals(): List<NavigationTarget> =
        emptyList()

    /**
     * Only the VIRTUALIS and CARD_DETAIL names are handled. Any other target, including further
     * ModuleTarget entries listed by getTargets, throws IllegalArgumentException.
     */
    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        when (target.target) {
            FunctionalModule.ModuleTarget.VIRTUALIS.targetName -> {
                coordinator.goToVirtualis()
                activityHolder.invokeWhenActivityIsAvailable { activity ->
                    CoroutineScope(dispatcherService.getMainDispatcher()).launch {
                        manageScope(activity, this@VirtualisModuleEntry)
                    }
                }
            }
            FunctionalModule.ModuleTarget.CARD_DETAIL.targetName -> {
                // CARD_ID must be present and a String. A missing key or a non-String value such
                // as an Int raises IllegalStateException before any navigation happens.
                val cardId =
                    arguments[FunctionalModule.Params.CARD_ID] as? String
                        ?: throw IllegalStateException("Arguments VirtualisModule.Params.CARD_ID is mandatory")
                coordinator.goToDetailCard(cardId)
                activityHolder.invokeWhenActivityIsAvailable { activity ->
                    CoroutineScope(dispatcherService.getMainDispatcher()).launch {
                        manageScope(activity, this@VirtualisModuleEntry)
                    }
                }
            }
            else -> throw IllegalArgumentException("Target $target is not handled by this module")
        }
    }
}
