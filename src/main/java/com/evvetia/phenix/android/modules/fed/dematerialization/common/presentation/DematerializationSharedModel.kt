/*
 * Caches vault, activation and enablement data, filling each one on first request from the first
 * emission of a repository flow. Every fetch method returns null when its data is cached or loads
 * fine, and otherwise returns a lambda that sends the router back to the root for the caller to
 * run. Callbacks set on the ActionCallbacks object each clear one cache, so the next fetch queries
 * the repository again.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DematerializationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActionCallbacks
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository.OperationResult
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.LoadState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.VaultModel
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewFragment
import kotlinx.coroutines.flow.first

@Suppress("MagicNumber")
class DematerializationSharedModel(
    private val coordinator: DematerializationCoordinator,
    private val repository: DematerializationRepository,
    val dispatchers: IDispatcherService,
    val dematerializationConfiguration: DematerializationConfiguration,
    vaultInvalidation: ActionCallbacks
) {
    /**
     * Starts as UNAVAILABLE, and the positive invalidation callback sets it back to that value.
     */
    val state: MutableLiveData<LoadState> =
        MutableLiveData(LoadState.UNAVAILABLE)

    /**
     * Null means not yet loaded or invalidated; fetchVault stores a vault only after its checks
     * pass.
     */
    var vault: VaultModel? = null

    /**
     * Null until fetchDigiposteState loads it; the neutral callback clears it again.
     */
    var activationState: ActivationState? = null

    var dematerializationEnabled: Boolean? = null

    init {
        // Drops the cached vault, then goes back to the root and shows the overview fragment, so
        // the next fetchVault call reloads the vault.
        vaultInvalidation.onPositive = {
            vault = null
            state.value = LoadState.UNAVAILABLE
            coordinator.router.doBackToRoot(false)
            coordinator.router.show(
                DematerializationOverviewFragment::class.java,
                emptyMap<String, Any?>(),
                true
            )
        }
        vaultInvalidation.onNegative = {
            dematerializationEnabled = null
        }
        vaultInvalidation.onNeutral = {
            activationState = null
        }
    }

    /**
     * Loads the vault once; returns an action to run when it cannot be used, or null.
     */
    suspend fun fetchVault(): (() -> Unit)? {
        if (vault == null) {
            // Only the first emission is read; if it is null, the caller gets an action that
            // returns to the root.
            val vaultModel = repository.observeContracts().first()
                ?: return { coordinator.router.doBackToRoot(false) }

            // When the sensitive-operation feature is off, the vault is cached without checking
            // the dematerialization state.
            if (!dematerializationConfiguration.isFeatureEnabled(DematerializationModule.DematerializationFeature.VAULT_SENSITIVE_OPERATION_NEEDED)) {
                vault = vaultModel
                return null
            }

            // Only the first element of the pair decides. FAILED, CANCELED and null each return
            // the back-to-root action and leave vault null, so a later call tries again.
            return when (repository.observeDematState().first().first) {
                OperationResult.SUCCEED -> {
                    vault = vaultModel
                    null
                }
                OperationResult.FAILED -> { { coordinator.router.doBackToRoot(false) } }
                OperationResult.CANCELED, null -> { { coordinator.router.doBackToRoot(false) } }
            }
        }
        return null
    }

    suspend fun fetchDigiposteState(): (() -> Unit)? {
        if (activationState == null) {
            // A null first emission is stored as null, so the next call queries the repository
            // again.
            activationState = repository.observeOverview().first()
            if (activationState == null) {
                return { coordinator.router.doBackToRoot(false) }
            }
        }
        return null
    }

    suspend fun fetchDematerializationState(): (() -> Unit)? {
        if (dematerializationEnabled == null) {
            // The value comes from observeDigiposteState; a null result leaves the cache empty for
            // a retry.
            dematerializationEnabled =
                repository.observeDigiposteState().first()
            if (dematerializationEnabled == null) {
                return { coordinator.router.doBackToRoot(false) }
            }
        }
        return null
    }
}
