/*
 * Acts as the navigation entry point of the dematerialization module: it declares the source name
 * and targets it answers to, and on start shows the overview fragment through the coordinator's
 * router. After a valid start it waits for the current activity and registers a lifecycle
 * observer. That observer closes the shared model scope when the activity is destroyed, so state
 * shared between screens ends with the activity.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class DematerializationModuleEntry(
    private val coordinator: DematerializationCoordinator,
    private val activityHolder: ActivityHolder,
    private val dispatcherService: IDispatcherService
) : DematerializationModule {

    override fun getSource(): String =
        "DematerializationModule"
    /**
     * Every DematerializationTarget value is advertised, yet start accepts only OVERVIEW and
     * throws for every other target.
     */
    override fun getTargets(): List<NavigationTarget> =
        DematerializationModule.DematerializationTarget.values().toList()
    override fun getExternals(): List<NavigationTarget> =
        emptyList()

    override fun start(
        target: NavigationTarget,
        arguments: Map<String, Any?>
    ) {
        when (target) {
            DematerializationModule.DematerializationTarget.OVERVIEW -> coordinator.router.show(
                DematerializationOverviewFragment::class.java,
                emptyMap<String, Any?>(),
                true
            )
            else -> {
                // Throwing here also skips the observer registration below.
                throw IllegalArgumentException("The target for `DematerializationModule.start` is invalid. Received: $target")
            }
        }
        activityHolder.invokeWhenActivityIsAvailable { activity ->
            CoroutineScope(dispatcherService.getMainDispatcher()).launch {
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        QuickMonitorLogging.logD("Phenix activity destroy so close sharedModel")
                        // The shared model scope is created when missing, then closed
                        KoinJavaComponent.getKoin()
                            .getOrCreateScope<DematerializationSharedModel>("DematerializationSharedModel.SCOPE_ID")
                            .close()
                    }
                })
            }
        }
    }
}
