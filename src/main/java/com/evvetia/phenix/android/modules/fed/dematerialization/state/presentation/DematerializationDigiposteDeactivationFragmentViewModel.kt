/*
 * Drives the Digiposte deactivation screen. It builds a level-one section title and a button from
 * string resources, and the button's click starts the deactivation. A click sets callStatus to
 * PENDING and, on the default dispatcher, collects the repository's deactivation flow into an
 * UpdateStateCollector. That collector reads coordinator, dispatcherService and callStatus back
 * from this view model, so these public fields are state shared between the two classes.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch

class DematerializationDigiposteDeactivationFragmentViewModel(
    val coordinator: DematerializationCoordinator,
    monitor: TechnicalLogger,
    val resourcesRepository: ResourceProvider,
    val dematerializationRepository: DematerializationRepository,
    val dispatcherService: IDispatcherService
) :
    ViewModel() {

    /**
     * Starts as PENDING before any click; only the collector moves it to SUCCESS, and nothing here
     * sets a failure state.
     */
    val callStatus = MutableLiveData(CallStatus.PENDING)

    val titleViewData = SectionTitleViewData().apply {
        rank.value = SectionTitleViewData.Rank.ONE
        title.text.value = resourcesRepository.fetchString(
            R.string.dematerialization_deactivation_digiposte_title
        )
    }

    val buttonViewData = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(
            R.string.dematerialization_deactivation_digiposte_button_text
        )

        // Each click launches its own collection in viewModelScope, and all of them are cancelled
        // when the view model is cleared.
        setOnClick {
            callStatus.value = CallStatus.PENDING

            // Collection runs off the main thread, so the collector switches to the main
            // dispatcher before writing LiveData.value, which must be set on the main thread.
            viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
                dematerializationRepository
                    .observeDeactivation(false)
                    .collect(UpdateStateCollector(this@DematerializationDigiposteDeactivationFragmentViewModel))
            }
        }
    }
}
