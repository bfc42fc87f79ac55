/*
 * Holds the state shared by the ceiling update steps: the loaded ceilings, the user's period
 * input, amount fields, a loading flag and the three-item stepper header. View models reach one
 * instance through a Koin scope and read or post its LiveData. load runs
 * SharedModelLoadContinuation on the IO dispatcher, which caches the repository result in
 * loadedCeilings so later calls skip the fetch. isReadyToSubmit derives a flag from that cache,
 * and the flag is passed on when the update is submitted.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.domain.CeilingRepository
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.presentation.CeilingAreVIPArgument
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.isNullOrZero
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.CeilingPeriod
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperItemViewData
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransferCeilingUpdateSharedModel(
    val resourceRepository: ResourceProvider,
    val repository: CeilingRepository,
    val dispatchers: IDispatcherService,
) {
    /**
     * Main.immediate starts coroutines on the main thread; load overrides it with the IO
     * dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Starts true, so the screen shows loading until a load or a step's initialisation posts
     * false.
     */
    val isLoading = MutableLiveData(true)
    val errorMessage = MutableLiveData<Pair<String, Int>>()
    /**
     * The validate step sends the user back to the overview when this value and loadedCeilings
     * can't be paired.
     */
    var ceilingInput: CeilingPeriod? = null

    var amountInput = AmountViewData()
    var minimumAmountInput = AmountViewData()
    var maximumAmountInput = AmountViewData()
    var currentCeilingInput = AmountViewData()
    var requestedCeilingInput = AmountViewData()
    var remainingCeilingInput = AmountViewData()
    var selectedStep = MutableLiveData(0)
    val inputState = MutableLiveData<CeilingAreVIPArgument>()
    /**
     * Returns false while nothing has been loaded yet.
     */
    fun isReadyToSubmit(): Boolean {
        // Submitting is only possible when neither ceiling is null or zero.
        val (france, outsideFrance) = loadedCeilings.value ?: return false
        return !france.isNullOrZero() && !outsideFrance.isNullOrZero()
    }
    /**
     * Each stepper item carries a view ID, plus a number label and a description from resources.
     */
    private val stepInputData = RoundStepperItemViewData().also {
        it.id.value = R.id.transfer_ceiling_update_step_input
        it.description.text.value = resourceRepository.fetchString(
            R.string.transfer_ceiling_update_step_input_header_description
        )
        it.text.text.value =
            resourceRepository.fetchString(R.string.transfer_ceiling_update_step_input_header_number)
    }

    private val stepSummaryData = RoundStepperItemViewData().also {
        it.id.value = R.id.transfer_ceiling_update_step_summary
        it.description.text.value = resourceRepository.fetchString(
            R.string.transfer_ceiling_update_step_summary_header_description
        )
        it.text.text.value =
            resourceRepository.fetchString(R.string.transfer_ceiling_update_step_summary_header_number)
    }

    private val stepValidateData = RoundStepperItemViewData().also {
        it.id.value = R.id.transfer_ceiling_update_step_validate
        it.description.text.value = resourceRepository.fetchString(
            R.string.transfer_ceiling_update_step_validate_header_description
        )
        it.text.text.value =
            resourceRepository.fetchString(R.string.transfer_ceiling_update_step_validate_header_number)
    }
    /**
     * List order sets the selected index: 0 is input, 1 is summary, 2 is validate.
     */
    val stepper = RoundStepperLayoutViewData(listOf(stepInputData, stepSummaryData, stepValidateData))
        .apply { selected.value = 0 }

    val sectionTitle = SectionTitleViewData().also {
        it.rank.value = SectionTitleViewData.Rank.ONE
        it.title.text.value = resourceRepository.fetchString(R.string.transfer_ceiling_update_progress_title)
    }
    /**
     * Once set, load returns this value instead of querying the repository again.
     */
    val loadedCeilings = MutableLiveData<CeilingUpdateModel>()

    /**
     * Loads the ceilings once (see SharedModelLoadContinuation), then calls back on the main thread.
     */
    fun load(callback: ((CeilingUpdateModel?) -> Unit)? = null) {
        // Runs the repository call on the IO dispatcher; the continuation switches back to main
        // for the callback.
        scope.launch(dispatchers.getIoDispatcher()) {
            SharedModelLoadContinuation(this@TransferCeilingUpdateSharedModel, callback).load()
        }
    }
}
