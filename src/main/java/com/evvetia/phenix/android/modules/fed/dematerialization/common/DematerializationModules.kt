/*
 * Registers the dematerialization feature's Koin definitions: one ActionCallbacks singleton, a new
 * StateConfirmationFragment on each request, and three named scopes that each hold one scoped
 * instance. The two shared models get their coordinator, repository, dispatchers, resource
 * provider and configuration from the container when first requested in their scope. Those
 * definitions must come from other loaded modules.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule.DematerializationProvider
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActionCallbacks
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository as IDematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.ConfirmationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.StateConfirmationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.errordialog.ErrorDialogState
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object DematerializationCommonModules {
val MODULES: List<Module> = listOf(
    module {
        // This is the same instance that DematerializationSharedModel receives below as
        // vaultInvalidation. Anyone who resolves ActionCallbacks shares the model's callbacks.
        single { ActionCallbacks() }
        // factory builds a new fragment on every get, unlike single.
        factory { StateConfirmationFragment() }
        // Each scope opened with this qualifier gets its own instance, which is reused only within
        // that scope.
        scope(named<ConfirmationSharedModel>()) {
            scoped {
                ConfirmationSharedModel(
                    get<DematerializationCoordinator>(),
                    get<ResourceProvider>()
                )
            }
        }
        scope(named<DematerializationSharedModel>()) {
            scoped {
                // Only the provider's configuration is passed on, and it is read when the model is
                // built.
                DematerializationSharedModel(
                    coordinator = get<DematerializationCoordinator>(),
                    repository = get<IDematerializationRepository>(),
                    dispatchers = get<IDispatcherService>(),
                    dematerializationConfiguration = get<DematerializationProvider>().configuration,
                    vaultInvalidation = get<ActionCallbacks>()
                )
            }
        }
        scope(named<ErrorDialogState>()) {
            scoped { ErrorDialogState() }
        }
    }
)
}
