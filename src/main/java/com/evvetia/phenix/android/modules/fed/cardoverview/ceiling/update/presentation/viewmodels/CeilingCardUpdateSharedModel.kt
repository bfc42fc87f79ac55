/*
 * Holds the state shared by the steps of a card ceiling update flow: a three-step stepper and a
 * section title built once from string resources, plus loading and ceiling LiveData, the card id
 * and per-ceiling amount overrides. LoadCeilingCardCoroutine fills this state. It sets the card
 * id, posts the fetched ceilings and merges the overrides into later results.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingCardUpdateModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingUpdateRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.CeilingPeriod
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperItemViewData
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.math.BigDecimal

class CeilingCardUpdateSharedModel(
    val dispatchers: IDispatcherService,
    val res: ResourceProvider,
    val ceilingCardCommonRepository: CeilingUpdateRepository
) {

    val scope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Set only by the loader before fetching, so reading it before the first load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedCardId: String

    /**
     * Starts true so the UI shows loading before the first load posts false.
     */
    val loading = MutableLiveData(true)
    val stepperData: RoundStepperLayoutViewData
    val titleData: SectionTitleViewData
    /**
     * Null until the first fetch. Once set, later loads skip the repository and return these
     * ceilings with the overrides applied.
     */
    val ceilingLiveData = MutableLiveData<CeilingCardUpdateModel?>()

    var presentationState: CeilingPeriod? = null
    /**
     * When non-null, these replace the withdrawal, payment and internet amounts, in that order.
     * Null keeps the fetched amount.
     */
    var firstAmountOverride: BigDecimal? = null
    var secondAmountOverride: BigDecimal? = null
    var thirdAmountOverride: BigDecimal? = null

    init {

        val stepInputViewData = RoundStepperItemViewData().apply {
            id.value = R.id.card_overview_ceiling_update_step_input
            description.text.value =
                res.fetchString(R.string.ceiling_overview_ceiling_update_step_input)
            text.text.value =
                res.fetchString(R.string.ceiling_overview_ceiling_update_step_input_index)
        }
        val stepSummaryViewData = RoundStepperItemViewData().apply {
            id.value = R.id.card_overview_ceiling_update_step_summary
            description.text.value =
                res.fetchString(R.string.ceiling_overview_ceiling_update_step_summary)
            text.text.value =
                res.fetchString(R.string.ceiling_overview_ceiling_update_step_summary_index)
        }
        val stepValidateViewData = RoundStepperItemViewData().apply {
            id.value = R.id.card_overview_ceiling_update_step_validate
            description.text.value =
                res.fetchString(R.string.ceiling_overview_ceiling_update_step_validate)
            text.text.value =
                res.fetchString(R.string.ceiling_overview_ceiling_update_step_validate_index)
        }

        // List order sets the step indices: 0 is input, 1 is summary and 2 is validate. Selecting
        // 0 starts the flow on input.
        stepperData = RoundStepperLayoutViewData(
            mutableListOf(
                stepInputViewData, stepSummaryViewData, stepValidateViewData
            )
        ).also { it.selected.value = 0 }
        titleData = SectionTitleViewData().apply {
            rank.value = SectionTitleViewData.Rank.ONE
            title.text.value =
                res.fetchString(R.string.ceiling_overview_ceiling_update_title)
        }
    }
}
