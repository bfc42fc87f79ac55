/*
 * Drives the ceiling-input step for one transfer destination, with three amount fields for the
 * daily, weekly and monthly limits, each bound to one ceiling held in a shared model. load must
 * run first: it picks the France or outside-France ceilings, configures each field's label, rules
 * and focus callbacks, and stores the fields in the shared model under slot names that depend on
 * the destination. When a field loses focus, its amount is written back to its ceiling, and
 * non-zero neighbouring ceilings are pushed so that a shorter period never ends up above a longer
 * one. The next button checks the fields in order and commits the last-focused field. It then
 * switches to the other destination's step, opens a confirmation dialog, or moves on to the
 * summary.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountMessageRule
import com.evvetia.phenix.android.core.api.data.virement.model.Destination
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel.Ceiling
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel.CeilingDestination
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.isOverCeiling
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData
import com.axabanque.fr.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import java.math.BigDecimal

/**
 * Navigation, dialogs and the advisor screen all go through coordinator; every text shown to the
 * user is resolved through resourcesRepository from a string resource id.
 */
class StepInputDestinationViewModel(
    private val coordinator: TransferCoordinator,
    private val resourcesRepository: ResourceProvider
) : ViewModel(), KoinComponent {

    companion object {
        const val EMPTY: String = ""
        /**
         * Lowest accepted amount; it is turned into BigDecimal through its string form, giving
         * "1.0" rather than the double's binary expansion.
         */
        private const val MIN_RANGE: Double = 1.0
        /**
         * Int, not BigDecimal: it is compared against the result of BigDecimal.compareTo in
         * configure.
         */
        private val ZERO: Int = 0
    }

    /**
     * Reset at each tap on next and set once an error is posted or a field receives focus, so at
     * most one field is focused per tap.
     */
    var errorFocused: Boolean = false
    var isLoading: Boolean = true
    /**
     * Evaluated on every access: an existing Koin scope with this fixed id is reused, and one is
     * created with the shared model's qualifier only when none exists yet.
     */
    private val scope: Scope
        get() = getKoin().run {
            val scopeId = "TransferCeilingUpdateSharedModel.SCOPE_ID"
            val scopeQualifier = named<TransferCeilingUpdateSharedModel>()

            getScopeOrNull(scopeId) ?: createScope(scopeId, scopeQualifier)
        }

    /**
     * Assigned in load before any configure call; reading it before load has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ceilingDestination: CeilingDestination
    /**
     * Null until any field first gains focus and never cleared here afterwards; it gates the max
     * and in-range rules and tells validate which field to commit.
     */
    private var lastUpdatedAmountViewData: AmountViewData? = null

    /**
     * Resolved from the scope on each read rather than cached in this view model.
     */
    val sharedModel: TransferCeilingUpdateSharedModel
        get() = scope.get()

    /**
     * Set in load before the fields are configured, because configure reads it for the label text
     * and doValidate reads it to decide which step's inputs to check.
     */
    val destination: MutableLiveData<Destination> = MutableLiveData()
    val contact = InformationCardViewData.Clickable.Arrow().apply {
        text.value = resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_contact)
        matchString.value = resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_contact_match)
        textAccessibility.value = resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_contact)
        onClick = {
            coordinator.goToAdvisor()
        }
    }

    /**
     * Reapplies the contact card texts and its advisor click handler; load calls it when the
     * input-state flag for the chosen destination is true.
     */
    private fun isVIP(contact: InformationCardViewData.Clickable) {
        contact.text.value = resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_contact)
        contact.matchString.value = resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_contact_match)
        contact.textAccessibility.value = resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_contact)
        contact.onClick = {
            coordinator.goToAdvisor()
        }
    }

    val daily: AmountViewData = AmountViewData()
    val weekly: AmountViewData = AmountViewData()
    val monthly: AmountViewData = AmountViewData()
    val next = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.transfer_ceiling_update_next)
        onClick = {
            errorFocused = false

            when (sharedModel.ceilingInput) {
                // Without a chosen duration, the error text is posted paired with the cross icon
                // attribute, and no field is checked.
                null -> {
                    errorFocused = true
                    sharedModel.errorMessage.postValue(resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_update_duration_error_message) to R.attr.uiIconCrossRound)
                }
                else -> {
                    // isValid returns a nullable Boolean, so only an explicit false counts. The
                    // first invalid field in daily, weekly, monthly order gets focus, and a null
                    // result falls through to validate.
                    when {
                        daily.isValid() == false && !errorFocused -> {
                            errorFocused = true
                            daily.requestFocus()
                        }
                        weekly.isValid() == false && !errorFocused -> {
                            errorFocused = true
                            weekly.requestFocus()
                        }
                        monthly.isValid() == false && !errorFocused -> {
                            errorFocused = true
                            monthly.requestFocus()
                        }
                        else -> {
                            validate()
                        }
                    }
                }
            }
        }
    }

    /**
     * Calling the last-focused field's onUnfocused callback (set in configure) writes its typed
     * amount into its ceiling even if focus never left the field. doValidate then runs either way.
     */
    private fun validate() {
        val loadedCeilings = lastUpdatedAmountViewData
        if (loadedCeilings != null) {
            QuickMonitorLogging.logD("Use the last focused view data to propagate the value, will do nothing if already updated")
            loadedCeilings.onUnfocused()
            doValidate()
        } else {
            doValidate()
        }
    }

    private fun doValidate() {
        QuickMonitorLogging.logD("Ceilings are all updated, do validate")
        // Count the invalid inputs of the other step and remember which step to show
        val invalidValueCount: Int
        val selectStepPosition: Int
        // load stores the France fields in the amountInput slots and the outside-France fields in
        // the currentCeilingInput slots. So France checks the latter and reopens step 1, and
        // outside-France checks the former and reopens step 0.
        if (destination.value == Destination.FR) {
            invalidValueCount = listOf(
                sharedModel.currentCeilingInput.isValid() == false,
                sharedModel.requestedCeilingInput.isValid() == false,
                sharedModel.remainingCeilingInput.isValid() == false
            ).count { it }
            selectStepPosition = 1
        } else {
            invalidValueCount = listOf(
                sharedModel.amountInput.isValid() == false,
                sharedModel.minimumAmountInput.isValid() == false,
                sharedModel.maximumAmountInput.isValid() == false
            ).count { it }
            selectStepPosition = 0
        }

        when {
            // Branches are tried in order: any invalid input on the other step wins over every
            // dialog or navigation.
            invalidValueCount >= 1 -> {
                sharedModel.selectedStep.value = selectStepPosition
            }
            sharedModel.isReadyToSubmit() -> {
                coordinator.showStepInputConfirmDialog(
                    resourcesRepository.fetchString(
                        R.string.transfer_ceiling_update_step_input_dialog_description
                    )
                )
            }
            // Reached only when not ready to submit; it matches when any of the six loaded
            // ceilings, for either destination, is over its limit.
            sharedModel.loadedCeilings.value.let { ceilings ->
                ceilings != null &&
                    (
                    ceilings.france.daily.isOverCeiling() ||
                        ceilings.france.weekly.isOverCeiling() ||
                        ceilings.france.monthly.isOverCeiling() ||
                        ceilings.outsideFrance.daily.isOverCeiling() ||
                        ceilings.outsideFrance.weekly.isOverCeiling() ||
                        ceilings.outsideFrance.monthly.isOverCeiling()
                    )
            } -> {
                // The ceilings are read again; if they are null at this point, the method returns
                // with no dialog and no navigation.
                val ceilings = sharedModel.loadedCeilings.value ?: return
                listOf(
                    ceilings.france.daily.isOverCeiling(),
                    ceilings.france.weekly.isOverCeiling(),
                    ceilings.france.monthly.isOverCeiling(),
                    ceilings.outsideFrance.daily.isOverCeiling(),
                    ceilings.outsideFrance.weekly.isOverCeiling(),
                    ceilings.outsideFrance.monthly.isOverCeiling()
                ).count { it }.run {
                    // Example: France weekly and outside-France monthly over gives a count of 2
                    // and the multiple message. Only outside-France daily over gives a count of 1
                    // and the daily message.
                    when {
                        this >= 2 -> R.string.transfer_ceiling_update_step_input_dialog_description_vip_multiple
                        ceilings.france.daily.isOverCeiling() || ceilings.outsideFrance.daily.isOverCeiling() -> {
                            R.string.transfer_ceiling_update_step_input_dialog_description_vip_daily
                        }
                        ceilings.france.weekly.isOverCeiling() || ceilings.outsideFrance.weekly.isOverCeiling() -> {
                            R.string.transfer_ceiling_update_step_input_dialog_description_vip_weekly
                        }
                        ceilings.france.monthly.isOverCeiling() || ceilings.outsideFrance.monthly.isOverCeiling() -> {
                            R.string.transfer_ceiling_update_step_input_dialog_description_vip_monthly
                        }
                        else -> null
                    }
                }?.let { message ->
                    coordinator.showStepInputConfirmDialog(resourcesRepository.fetchString(message))
                }
            }
            else -> {
                // Reached only when nothing is invalid, the model is not ready to submit, and no
                // loaded ceiling is over its limit.
                coordinator.goToTransferCeilingUpdateStepSummary()
            }
        }
    }

    /**
     * Member extension called once per field from load. source1 holds the shorter periods to lower
     * and source2 the longer periods to raise; null entries in either pair are skipped.
     */
    fun AmountViewData.configure(
        ceiling: Ceiling,
        source1: List<Pair<Ceiling?, AmountViewData?>>?,
        source2: List<Pair<Ceiling?, AmountViewData?>>?,
        imeAction: ImeOptionViewData,
        label: Int
    ) {
        // This local name shadows the destination LiveData and holds only the translated
        // destination name used in the label.
        val destination = if (destination.value == Destination.FR) {
            resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_summary_france)
        } else {
            resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_summary_outside_france)
        }

        // The label resource is formatted with the destination name and the ceiling maximum, using
        // the same currency format as the max-value rule.
        this.label.text.value = resourcesRepository.fetchString(
            label,
            destination,
            CurrencyFormatter.formatCurrency(ceiling.max, CurrencyFormatter.createFormat(false, true))
        )

        when {
            // Prefers a previously entered value over the current ceiling. Example: updated 0 and
            // current 800 gives 800; if both are 0, the field's amount is left as it was.
            ceiling.updated.compareTo(BigDecimal.ZERO) > ZERO -> this.amount = ceiling.updated
            ceiling.current.compareTo(BigDecimal.ZERO) > ZERO -> this.amount = ceiling.current
        }

        this.unit.value = resourcesRepository.fetchString(R.string.ceiling_update_whole_number_unit)

        // When the current ceiling already exceeds the allowed maximum, the field starts with the
        // VIP hint as its default message.
        if (ceiling.current > ceiling.max) {
            this.defaultMessage.value = resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_number_vip_label)
        }

        this.imeOptions.value = imeAction
        this.inputType.value = InputTypeViewData.Number
        // Records this field so that validate can commit it and the rules can start applying.
        this.onFocused = {
            QuickMonitorLogging.logD("${this@configure} has taken focus")

            lastUpdatedAmountViewData = this@configure
        }

        // Runs on real focus loss and also when validate calls it directly.
        this.onUnfocused = {
            QuickMonitorLogging.logD("${this@configure} has loosen focus")

            this@configure.amount?.run {
                ceiling.updated = this
                QuickMonitorLogging.logD("New ceiling is $this")

                // Neighbours are also adjusted when the value still equals the current ceiling,
                // even if it is invalid. Example: current 5000 above max 3000 is left unchanged,
                // and the neighbours still follow it.
                if (this@configure.isValid() == true || ceiling.current.equalsNumerically(ceiling.updated)) {
                    QuickMonitorLogging.logD("New ceiling is valid")

                    // Shorter periods may not exceed this ceiling
                    source1?.forEach {
                        val sourceCeiling = it.first ?: return@forEach
                        val sourceInput = it.second ?: return@forEach

                        // Example: monthly set to 200 while weekly is 300 and daily is 100 lowers
                        // weekly and its field to 200 and leaves daily alone. A neighbour at zero
                        // is never touched.
                        if (
                            ceiling.updated < sourceCeiling.updated && !sourceCeiling.updated.equalsNumerically(BigDecimal.ZERO)
                        ) {
                            QuickMonitorLogging.logD("$this has ceiling for higher amount of time with lesser value $sourceCeiling, update it")

                            sourceCeiling.updated = this
                            sourceInput.amount = this
                        }
                    }

                    // Longer periods may not be below this ceiling
                    source2?.forEach {
                        val sourceCeiling = it.first ?: return@forEach
                        val sourceInput = it.second ?: return@forEach

                        // Example: daily set to 500 while weekly is 300 and monthly is 400 raises
                        // both of them and their fields to 500, unless one of them is at zero.
                        if (ceiling.updated > sourceCeiling.updated && !sourceCeiling.updated.equalsNumerically(0.toBigDecimal())) {
                            QuickMonitorLogging.logD("$this has ceiling for lower amount of time with higher value $sourceCeiling, update it")

                            sourceCeiling.updated = this
                            sourceInput.amount = this
                        }
                    }
                }
            } ?: run {
                // An empty field leaves the amount null.
                QuickMonitorLogging.logD("User type empty ceiling or 0")
                // Only an originally zero ceiling accepts the empty value as zero; otherwise
                // updated keeps whatever value it last held.
                if (ceiling.current.equalsNumerically(BigDecimal.ZERO)) {
                    QuickMonitorLogging.logD("Initial ceiling was undefined so accept the empty value")
                    ceiling.updated = BigDecimal.ZERO
                }
            }
        }

        // Each rule returns false to flag its message and null when it does not apply; only the
        // last rule ever returns true.
        this.rules.value = listOf(
            AmountMessageRule.Factory.create(resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_max_value, CurrencyFormatter.formatCurrency(ceiling.max, CurrencyFormatter.createFormat(false, true), resourcesRepository.fetchString(R.string.ceiling_update_whole_number_unit)))) {
                when {
                    // An amount over the maximum is flagged only after some field has had focus,
                    // so values loaded above the maximum show no error at first.
                    it != null && it > ceiling.max && lastUpdatedAmountViewData != null -> false
                    else -> null
                }
            },
            AmountMessageRule.Factory.create(resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_zero_value)) {
                when {
                    // Example: 0.5 is below 1.0 and is flagged; 1 passes this rule.
                    it != null && it < BigDecimal(MIN_RANGE.toString()) -> false
                    else -> null
                }
            },
            AmountMessageRule.Factory.create(EMPTY) {
                // An in-range amount after first focus clears the default message. Any other
                // amount restores the VIP hint when the current ceiling is above the maximum.
                when {
                    it != null &&
                        it <= ceiling.max &&
                        it >= BigDecimal(MIN_RANGE.toString()) &&
                        lastUpdatedAmountViewData != null -> {
                        this@configure.defaultMessage.value = EMPTY
                        true
                    }
                    else -> {
                        if (ceiling.current > ceiling.max) {
                            this@configure.defaultMessage.value = resourcesRepository.fetchString(R.string.transfer_ceiling_update_step_input_number_vip_label)
                        }
                        null
                    }
                }
            }
        )
    }

    /**
     * Entry point for the step; it must run before the fields or the next button are used, since
     * it sets ceilingDestination and the field callbacks.
     */
    fun load(destination: Destination) {
        val ceilings = arrayOf(
            sharedModel.loadedCeilings.value
        )

        // Without loaded ceilings, the flow restarts at the overview, and neither destination nor
        // the fields are touched.
        if (ceilings.any { it == null }) {
            coordinator.startTransferCeilingOverview()
            return
        }

        val loadedCeilings = ceilings.filterNotNull().first()

        // Must come before the configure calls below, which read destination.value for their
        // labels.
        this@StepInputDestinationViewModel.destination.value = destination

        // The VIP contact setup depends on the input-state flag of the chosen destination only.
        if (destination == Destination.FR) {
            ceilingDestination = loadedCeilings.france
            sharedModel.inputState.value?.run {
                if (franceCeiling) {
                    isVIP(contact)
                }
            }
        } else {
            ceilingDestination = loadedCeilings.outsideFrance
            sharedModel.inputState.value?.run {
                if (outsideFranceCeiling) {
                    isVIP(contact)
                }
            }
        }

        // Daily has no shorter period, so only weekly and monthly can be raised from it; monthly
        // has no longer period and is listed last.
        daily.configure(
            ceiling = ceilingDestination.daily,
            source1 = null,
            source2 = listOf(
                ceilingDestination.weekly to weekly,
                ceilingDestination.monthly to monthly
            ),
            imeAction = ImeOptionViewData.ActionNext,
            label = R.string.transfer_ceiling_update_step_input_destination_input_1day_label
        )

        weekly.configure(
            ceiling = ceilingDestination.weekly,
            source1 = listOf(ceilingDestination.daily to daily),
            source2 = listOf(ceilingDestination.monthly to monthly),
            imeAction = ImeOptionViewData.ActionNext,
            label = R.string.transfer_ceiling_update_step_input_destination_input_1week_label
        )

        monthly.configure(
            ceiling = ceilingDestination.monthly,
            source1 = listOf(ceilingDestination.weekly to weekly, ceilingDestination.daily to daily),
            source2 = null,
            imeAction = ImeOptionViewData.ActionDone,
            label = R.string.transfer_ceiling_update_step_input_destination_input_1month_label
        )

        // The slot names do not follow the period names; doValidate relies on this per-destination
        // split to find the other step's fields.
        if (destination == Destination.FR) {
            sharedModel.amountInput = daily
            sharedModel.minimumAmountInput = weekly
            sharedModel.maximumAmountInput = monthly
        } else {
            sharedModel.currentCeilingInput = daily
            sharedModel.requestedCeilingInput = weekly
            sharedModel.remainingCeilingInput = monthly
        }
    }
}
