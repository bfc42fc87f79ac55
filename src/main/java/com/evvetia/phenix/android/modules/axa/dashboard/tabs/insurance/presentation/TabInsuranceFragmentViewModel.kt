/*
 * Backs the insurance tab with a button. A click fetches an SSO code on a background dispatcher
 * and passes it to the coordinator to open the link. If the result is not a success, it shows a
 * generic error toast on the main thread. The loading flag is posted as true before each fetch and
 * false after it.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.axa.dashboard.DashboardCoordinator
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain.InsuranceLinkStream
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.axabanque.fr.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class TabInsuranceFragmentViewModel(
    internal val coordinator: DashboardCoordinator,
    internal val resourcesRepository: ResourceProvider,
    internal val dispatcherService: IDispatcherService,
    internal val getAxfSsoCodeUseCase: InsuranceLinkStream
) : ViewModel(), KoinComponent {

    /**
     * This is a no-op until the fragment replaces it during binding, so a toast requested before
     * binding is lost.
     */
    var showToast: (String) -> Unit = {}

    /**
     * The flag starts as true, so the screen begins in the loading state even before any click.
     */
    val loading = MutableLiveData(true)

    val insuranceButton = ButtonViewData.Basic().apply {
        text.setValue(resourcesRepository.fetchString(R.string.tab_insurance_button_label))

        // The SSO code is passed to openLink, which opens the configured contract URL with it. Any
        // non-success result shows the generic error toast instead.
        onClick = {
            withLoading {
                when (val axfCodeResult = getAxfSsoCodeUseCase.produce()) {
                    is Result.Success -> {
                        coordinator.openLink(axfCodeResult.data)
                    }
                    else -> withContext(dispatcherService.getMainDispatcher()) {
                        showToast(resourcesRepository.fetchString(R.string.common_generic_error))
                    }
                }
            }
        }
    }

    /**
     * Every call starts a new coroutine, so repeated clicks run fetches side by side.
     */
    private fun withLoading(c: suspend () -> Unit): Job = viewModelScope.launch(
        context = dispatcherService.getDefaultDispatcher()
    ) {
        // postValue is used because this code runs off the main thread, where setValue would not
        // be allowed.
        loading.postValue(true)
        c()
        loading.postValue(false)
    }

}
