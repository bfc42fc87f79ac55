package com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.anrlib.domain.StatusSource
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickUpdateLayer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.technicalcatalog.UpdateStatus
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationRepository
import com.evvetia.phenix.android.modules.fed.navigation.domain.TechnicalCatalogHolder
import com.evvetia.phenix.android.modules.fed.navigation.NavigationCoordinator
import kotlinx.coroutines.launch

/**
 * The launcher's view model, which the launch actions (LoadAction, HandleDsp2Action, ...) work on.
 */
internal typealias LauncherActivityViewModel = NavigationViewModel

class NavigationViewModel(
    val navigationCoordinator: NavigationCoordinator,
    val resourcesRepository: ResourceProvider,
    val dispatchers: IDispatcherService,
    val activitySupplier: ActivityHolder,
    val dsp2Action: StatusSource,
    val cipherRepository: NavigationRepository,
    val anrlib: EnrollmentSource,
    val monitor: TechnicalLogger
) : ViewModel() {

    /**
     * Read once when the view model is built, so it is null if no activity is held then, and a
     * later activity is not reflected.
     */
    val intent: Intent? = activitySupplier.getActivity()?.intent

    /**
     * Runs on the IO dispatcher and is cancelled with viewModelScope when this view model is
     * cleared.
     */
    fun startUpdateCheck() = viewModelScope.launch(dispatchers.getIoDispatcher()) {
        loadUpdateState()
        // Login opens after the splash delay, once the update state is known.
        StartLoginActivityPostDelayedAction(this@NavigationViewModel).invoke()
    }

    /**
     * The launch checks: network, update layer, then the app-to-app SSO or the DSP2 path.
     */
    suspend fun loadNavigation() = LoadAction(this).invoke()

    /**
     * Initializes the update layer (its remote configuration); the result is discarded.
     */
    suspend fun initializeUpdateLayer() {
        QuickUpdateLayer.initialization.run {
            transform(emptyMap<String, Any>())
        }
    }

    private suspend fun loadUpdateState() {
        // The initialization result is discarded, and it always runs before the update state is
        // read.
        QuickUpdateLayer.initialization.run {
            transform(emptyMap<String, Any>())
        }
        // Falls back to UP_TO_DATE when no update state could be read
        val updateStatus = QuickUpdateLayer.applicationUpdateState.run {
            transform(emptyMap<String, Any>())
        }.getDataOrNull()
            ?: UpdateStatus.UP_TO_DATE

        // Stored in a global holder, so the status outlives this view model and is overwritten on
        // each check.
        TechnicalCatalogHolder.technicalCatalog = updateStatus
    }
}
