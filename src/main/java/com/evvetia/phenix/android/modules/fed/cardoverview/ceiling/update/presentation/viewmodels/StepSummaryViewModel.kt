/*
 * Builds the summary step of a card ceiling update flow. It has two summary cards, one for the new
 * ceilings and one for the duration, plus a validate button, all filled from a shared model held
 * in a Koin scope. The view data objects get their fixed titles, icons and actions once, at
 * construction. Later, load() fills in their subtitles from the shared model's ceiling, its chosen
 * period and its overridden amounts. Both "modify" actions go back to the input step, and the
 * validate button shows the validate step with the shared card id.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.CardOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.CeilingPeriod
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments.CeilingCardUpdateStepInputFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments.CeilingCardUpdateStepValidateFragment
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope
import java.util.Calendar

class StepSummaryViewModel(
    private val coordinator: CardOverviewCoordinator,
    private val res: ResourceProvider
) : ViewModel(), KoinComponent {

    /**
     * Each access calls getOrCreateScope with the same fixed id, so this view model and any other
     * code using that id work in one scope instead of each creating its own.
     */
    private val scope: Scope
        get() = getKoin().getOrCreateScope<CeilingCardUpdateSharedModel>(
            "CeilingCardUpdateSharedModel.SCOPE_ID"
        )

    /**
     * The model is resolved from the scope on every call rather than cached, so it always reflects
     * what the scope holds at the moment of the call.
     */
    fun getSharedModel(): CeilingCardUpdateSharedModel =
        scope.get()

    val ceilingUpdateSummaryViewData: SummaryViewData = SummaryViewData().apply {
        title.text.value =
            res.fetchString(R.string.card_overview_ceiling_update_step_summary_title_new_ceilings)
        icon.drawableResId.value = R.attr.uiIconCreditCardLimits
        actionText.text.value =
            res.fetchString(R.string.card_overview_ceiling_update_step_summary_modify)
        actionText.textAccessibility.value =
            res.fetchString(R.string.card_overview_ceiling_accessibility_update_step_summary_ceiling_modify)
        actionIcon.drawableResId.value = R.attr.uiSummaryView_actionImage_iconDefault
        // Tapping "modify" returns to the input step so the user can change the ceilings. The
        // duration card uses the same target, so both edits happen on one screen.
        action.onClick = {
            coordinator.router.goBack(
                CeilingCardUpdateStepInputFragment::class.java,
                false
            )
        }
    }

    val durationUpdateSummaryViewData: SummaryViewData = SummaryViewData().apply {
        title.text.value =
            res.fetchString(R.string.card_overview_ceiling_update_step_summary_title_duration)
        icon.drawableResId.value = R.attr.uiIconDuration
        actionText.text.value =
            res.fetchString(R.string.card_overview_ceiling_update_step_summary_modify)
        actionText.textAccessibility.value =
            res.fetchString(R.string.card_overview_ceiling_accessibility_update_step_summary_duration_modify)
        actionIcon.drawableResId.value = R.attr.uiSummaryView_actionImage_iconDefault
        action.onClick = {
            coordinator.router.goBack(
                CeilingCardUpdateStepInputFragment::class.java,
                false
            )
        }
        // Of the two summary cards, only the duration card turns its line off.
        showLine.value = false
    }

    val validateCeilingButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value = res.fetchString(R.string.card_overview_ceiling_update_step_summary_validate)
        // The card id is read from the shared model when the button is clicked, not when the
        // button is built, so an id set after construction is still passed on.
        onClick = {
            coordinator.router.show(
                CeilingCardUpdateStepValidateFragment::class.java,
                mapOf(CardOverviewModuleCatalog.Params.CARD_ID to getSharedModel().sharedCardId)
            )
        }
    }

    fun load() {
        // Both guards return before the stepper is touched. If there is no ceiling or no chosen
        // period yet, the screen keeps whatever state it had before.
        val ceilingModel = getSharedModel().ceilingLiveData.value ?: return
        val presentationState = getSharedModel().presentationState ?: return
        // The stepper's selected value is set to 1 on every load, so returning to this step marks
        // it again.
        getSharedModel().stepperData.selected.value = 1

        // Each period yields a label and an end date counted from now. DAY adds one day and WEEK
        // adds seven days. MONTH adds one calendar month: from 31 January it lands on the last day
        // of February, because Calendar clamps the day to the month's length.
        val (durationToDisplay, endDateMillis) = when (presentationState) {
            CeilingPeriod.DAY -> {
                val label =
                    res.fetchString(R.string.card_overview_ceiling_update_step_input_option_day)
                val date = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_YEAR, 1)
                }.timeInMillis
                label to date
            }
            CeilingPeriod.WEEK -> {
                val label =
                    res.fetchString(R.string.card_overview_ceiling_update_step_input_option_week)
                val date = Calendar.getInstance().apply {
                    add(Calendar.WEEK_OF_YEAR, 1)
                }.timeInMillis
                label to date
            }
            CeilingPeriod.MONTH -> {
                val label =
                    res.fetchString(R.string.card_overview_ceiling_update_step_input_option_month)
                val date = Calendar.getInstance().apply {
                    add(Calendar.MONTH, 1)
                }.timeInMillis
                label to date
            }
        }

        // Resume
        val firstAmount = getSharedModel().firstAmountOverride
        val secondAmount = getSharedModel().secondAmountOverride
        val thirdAmount = getSharedModel().thirdAmountOverride

        // Falls back to the full text when the first build is empty
        ceilingUpdateSummaryViewData.subtitle.text.value = (
            CeilingUpdateSummary.text(
                ceilingModel,
                firstAmount,
                secondAmount,
                thirdAmount,
                res,
                false
            ).takeIf { it.isNotEmpty() } ?: CeilingUpdateSummary.text(
                ceilingModel,
                firstAmount,
                secondAmount,
                thirdAmount,
                res,
                true
            )
            ).toString()

        // Duration
        durationUpdateSummaryViewData.apply {
            // The subtitle holds only the period label; the concrete end date goes into the
            // description below it.
            subtitle.text.value = durationToDisplay
            // The description is replaced with a one-element list on each load, so calling load()
            // again does not pile up end-date lines.
            description.value = listOf(
                SummaryViewData.Description(
                    TextViewData.Implementation().apply {
                        // The visible text and the accessibility text use the same string resource
                        // but pass different arguments to the date formatter. This lets a screen
                        // reader get a different rendering of the date. orEmpty turns a null
                        // formatter result into empty text in the date slot.
                        text.value = res.fetchString(
                            R.string.card_overview_ceiling_update_step_summary_ending_date,
                            DateFormatter.formatMillis(endDateMillis, 8)
                                .orEmpty()
                        )
                        textAccessibility.value = res.fetchString(
                            R.string.card_overview_ceiling_update_step_summary_ending_date,
                            DateFormatter.formatMillis(
                                endDateMillis,
                                2
                            ).orEmpty()
                        )
                    }
                )
            )
        }
    }

    companion object {
        private const val EMPTY = ""
    }
}
