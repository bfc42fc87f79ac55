/*
 * Builds the summary step of a transfer ceiling update from the TransferCeilingUpdateSharedModel
 * that the input step filled, resolved from the same Koin scope id. load reads the loaded ceilings
 * and the chosen period, and turns each France and outside-France ceiling into a text line. From
 * these it fills one card per region, plus a duration card that shows an end date. Each card's
 * action writes a tab index into the shared model and sends the coordinator back to the input
 * step. The validate button hands off to SubmitCeilingContinuation on the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import com.evvetia.axolotl.android.common.utils.DateFormatter.formatMillis
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.domain.CeilingRepository
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.CeilingPeriod
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import java.math.BigDecimal
import java.util.Calendar

internal class StepSummaryViewModel(
    internal val coordinator: TransferCoordinator,
    private val resourcesRepository: ResourceProvider,
    private val dispatchers: IDispatcherService,
    internal val repository: CeilingRepository
) : ViewModel(), KoinComponent {

    companion object {
        const val EMPTY = ""
    }

    /**
     * A null amount shows the unavailable string instead of a formatted currency value.
     */
    private fun formatCeilingAmount(
        amount: BigDecimal?
    ): String = amount?.let {
        CurrencyFormatter.formatCurrency(it, CurrencyFormatter.createFormat(false, true))
    } ?: resourcesRepository.fetchString(
        R.string.transfer_ceiling_update_ceiling_unavaliable
    )

    /**
     * Returns the filled-in line, or null to drop it. A line appears when the updated value
     * differs numerically from the current one, or when forceOutput is set, but never when the
     * updated value is zero. Example: with current 500 and updated 500.00, an unforced call gives
     * null and a forced call gives a line; an updated value of 0 gives null either way.
     */
    private fun formatCeilingLine(
        @StringRes resString: Int,
        ceiling: CeilingUpdateModel.Ceiling,
        forceOutput: Boolean
    ): String? = if ((forceOutput || !ceiling.updated.equalsNumerically(ceiling.current)) &&
        !ceiling.updated.equalsNumerically(BigDecimal.ZERO)
    ) {
        resourcesRepository.fetchString(
            resString,
            ceiling.updated.let(::formatCeilingAmount)
        )
    } else null

    /**
     * Uses the same qualifier and scope id as StepInputViewModel, so both view models reach one
     * shared model. This class never closes the scope.
     */
    private val scope: Scope
        get() {
            val qualifier = TypeQualifier(TransferCeilingUpdateSharedModel::class)
            return getKoin().getOrCreateScope(
                qualifier = qualifier,
                scopeId = "TransferCeilingUpdateSharedModel.SCOPE_ID"
            )
        }

    val sharedModel: TransferCeilingUpdateSharedModel
        get() = scope.get()

    /**
     * Built once at construction; load only replaces its subtitle and description.
     */
    val summaryDuration = SummaryViewData().apply {
        this.actionIcon.drawableResId.value = R.attr.uiSummaryView_actionImage_iconDefault
        this.icon.drawableResId.value = R.attr.uiIconDuration
        this.title.text.value = resourcesRepository.fetchString(
            R.string.transfer_ceiling_update_duration_title
        )
        this.actionText.text.value = resourcesRepository.fetchString(
            R.string.transfer_navigation_fragment_ceiling_overview_update
        )

        this.actionText.textAccessibility.value =
            resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_summary_modify_duration_accessibility)

        this.action.apply {
            // Index 0 reopens the input step on the France tab.
            onClick = {
                sharedModel.selectedStep.value = 0
                coordinator.returnToTransferCeilingUpdateStepInput()
            }
        }
        this.showLine.value = false
    }

    /**
     * These stay null until load runs, and are set back to null when a region has no line to show
     * and output is not forced.
     */
    var summaryFrance: SummaryViewData? = null
    var summaryOutsideFrance: SummaryViewData? = null

    fun load() {
        // Returns without touching any card when the ceilings or the chosen period are missing, so
        // earlier card contents remain.
        val loadedCeilings = sharedModel.loadedCeilings.value ?: return
        val ceilingPeriod = sharedModel.ceilingInput ?: return

        // Index 1 marks the summary as the active stepper step, after the input step's 0.
        sharedModel.stepper.selected.value = 1

        // When the model reports it is ready to submit, unchanged non-zero ceilings are listed
        // too, and both region cards are built even if they have no lines.
        val forceOutput = sharedModel.isReadyToSubmit()

        // Lines stay in day, week, month order, and dropped lines leave no gap: if only the weekly
        // ceiling changed, the subtitle is that one line.
        val labes = arrayOf(
            formatCeilingLine(
                R.string.transfer_ceiling_update_step_summary_subtitle_day,
                loadedCeilings.france.daily,
                forceOutput
            ),
            formatCeilingLine(
                R.string.transfer_ceiling_update_step_summary_subtitle_week,
                loadedCeilings.france.weekly,
                forceOutput
            ),
            formatCeilingLine(
                R.string.transfer_ceiling_update_step_summary_subtitle_month,
                loadedCeilings.france.monthly,
                forceOutput
            )
        ).filterNotNull()
        val labesEtranger = arrayOf(
            formatCeilingLine(
                R.string.transfer_ceiling_update_step_summary_subtitle_day,
                loadedCeilings.outsideFrance.daily,
                forceOutput
            ),
            formatCeilingLine(
                R.string.transfer_ceiling_update_step_summary_subtitle_week,
                loadedCeilings.outsideFrance.weekly,
                forceOutput
            ),
            formatCeilingLine(
                R.string.transfer_ceiling_update_step_summary_subtitle_month,
                loadedCeilings.outsideFrance.monthly,
                forceOutput
            )
        ).filterNotNull()

        summaryFrance = if (!forceOutput && labes.isEmpty()) null else SummaryViewData().apply {
            this.actionIcon.drawableResId.value = R.attr.uiSummaryView_actionImage_iconDefault
            this.icon.drawableResId.value = R.attr.uiIconCeiling
            this.title.text.value = resourcesRepository.fetchString(
                R.string.transfer_ceiling_update_step_summary_title_france
            )
            this.actionText.text.value = resourcesRepository.fetchString(
                R.string.transfer_navigation_fragment_ceiling_overview_update
            )

            this.actionText.textAccessibility.value =
                resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_summary_modify_france_ceiling_amount_accessibility)

            this.action.apply {
                onClick = {
                    sharedModel.selectedStep.value = 0
                    coordinator.returnToTransferCeilingUpdateStepInput()
                }
            }
            // Each ceiling goes on its own line, joined with the platform line separator.
            this.subtitle.text.value = labes.joinToString(separator = System.lineSeparator())
        }

        summaryOutsideFrance =
            if (!forceOutput && labesEtranger.isEmpty()) null else SummaryViewData().apply {
                this.actionIcon.drawableResId.value = R.attr.uiSummaryView_actionImage_iconDefault
                this.icon.drawableResId.value = R.attr.uiIconCeiling
                this.title.text.value = resourcesRepository.fetchString(
                    R.string.transfer_ceiling_update_step_summary_title_outside_france
                )
                this.actionText.text.value = resourcesRepository.fetchString(
                    R.string.transfer_navigation_fragment_ceiling_overview_update
                )

                this.actionText.textAccessibility.value =
                    resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_summary_modify_outside_france_ceiling_amount_accessibility)

                this.action.apply {
                    // Index 1 reopens the input step on the outside-France tab.
                    onClick = {
                        sharedModel.selectedStep.value = 1
                        coordinator.returnToTransferCeilingUpdateStepInput()
                    }
                }
                this.subtitle.text.value = labesEtranger
                    .joinToString(separator = System.lineSeparator())
            }

        // Pairs the period's title with its end date, counted from the current time in the default
        // time zone and locale. The when covers every CeilingPeriod, so it needs no else branch.
        // WEEK adds one week, MONTH one month and TRIMESTER three months, and Calendar.add clamps
        // a day of month that falls past the end of the target month to that month's last day.
        val mapper = when (ceilingPeriod) {
            CeilingPeriod.WEEK ->
                resourcesRepository.fetchString(R.string.transfer_ceiling_update_duration_period_1_title) to
                    Calendar.getInstance().let {
                        it.add(Calendar.WEEK_OF_YEAR, 1)
                        it.timeInMillis
                    }
            CeilingPeriod.MONTH ->
                resourcesRepository.fetchString(R.string.transfer_ceiling_update_duration_period_2_title) to
                    Calendar.getInstance().let {
                        it.add(Calendar.MONTH, 1)
                        it.timeInMillis
                    }
            CeilingPeriod.TRIMESTER ->
                resourcesRepository.fetchString(R.string.transfer_ceiling_update_duration_period_3_title) to
                    Calendar.getInstance().let {
                        it.add(Calendar.MONTH, 3)
                        it.timeInMillis
                    }
        }

        val subtitle = mapper.first
        val endingDateMillis = mapper.second

        summaryDuration.apply {
            this.subtitle.text.value = subtitle
            // Replaces the whole description list on each load, so repeated loads do not stack
            // entries.
            this.description.value = listOf(
                SummaryViewData.Description(
                    description = TextViewData.Implementation().apply {
                        // The visible text and the accessibility text format the same end date
                        // with different formatMillis codes. A null result leaves the date in the
                        // sentence empty.
                        this.text.value = resourcesRepository.fetchString(
                            R.string.transfer_ceiling_update_step_summary_ending_date,
                            formatMillis(endingDateMillis, 7) ?: ""
                        )
                        this.textAccessibility.value = resourcesRepository.fetchString(
                            R.string.transfer_ceiling_update_step_summary_ending_date,
                            formatMillis(endingDateMillis, 2) ?: ""
                        )
                    }
                )
            )
        }
    }

    val validateButton = ButtonViewData.Basic().apply {
        this.text.value = resourcesRepository.fetchString(
            R.string.transfer_ceiling_update_step_summary_validate
        )
        this.onClick = {
            viewModelScope.launch(dispatchers.getIoDispatcher()) {
                sharedModel.loadedCeilings.value?.let {
                    // The continuation sends the new ceilings and opens the validate step, on the
                    // main dispatcher.
                    withContext(dispatchers.getMainDispatcher()) {
                        SubmitCeilingContinuation(this@StepSummaryViewModel).submit()
                    }
                } ?: Unit
            }
        }
    }
}
