/*
 * Drives the transfer characteristics step. It builds the view data for the step title, the
 * execution-type selector, four text fields, the instant-transfer switch, two date pickers and a
 * periodicity spinner, and it reacts to their callbacks. Picking an execution type posts
 * visibility flags to CharacteristicsState and starts a fee check on the main dispatcher; picking
 * a periodicity may preset or clear the execution date. The next-step button validates the inputs
 * the current type needs, writes a TransferSchedule into the TransferSharedModel held in a Koin
 * scope, and launches submission on the default dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.TextRule
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.CharacteristicsRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.ExecutionType
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferAmount
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.calendar.CalendarViewData
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem
import com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import java.util.Calendar
import java.util.Date

/**
 * Holds its own state only in the view data and fields below. The validator passed as
 * characteristicsInputRules also carries per-field enabled flags, which the fields' unfocus
 * handlers and isFormValid switch on.
 */
class CharacteristicsViewModel(
    internal val dispatcherService: IDispatcherService,
    internal val resourceRepository: ResourceProvider,
    internal val characteristicsRepository: CharacteristicsRepository,
    internal val coordinator: TransferCoordinator,
    internal val characteristicsInputRules: CharacteristicsValidator,
    internal val configuration: TransferConfiguration,
    internal val monitor: TechnicalLogger,
) : ViewModel() {

    /**
     * Tomorrow at the current time of day. It is computed once when the ViewModel is built, so it
     * does not move if the screen stays open past midnight. Both date pickers use it as their
     * start and minimum date.
     */
    private val tomorrowDate: Date = Calendar.getInstance()
        .also { it.add(Calendar.DAY_OF_MONTH, 1) }
        .time
    /**
     * Starts false. The account-labels button reads it to decide which way to toggle, then writes
     * the opposite value.
     */
    internal val accountLabelsVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    val characteristicsState: CharacteristicsState = CharacteristicsState()

    /**
     * Declared lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transferAmount: TransferAmount
    /**
     * Stays null until a spinner item is picked. onClickSpinnerItem reads the previous value
     * before replacing it, and submission falls back to BIMONTHLY while it is null.
     */
    var selectedPeriodicity: TransferSchedule.PeriodicSchedule.Periodicity? = null

    // --- Navigation ---

    val stepTitle = NumberedTitleViewData().apply {
        text.value = resourceRepository.fetchString(R.string.transfer_characteristics_steep_title)
        number.value = resourceRepository.fetchString(R.string.transfer_characteristics_steep_number)
    }

    /**
     * Each click validates first. Only when the form is valid does it show the progress dialog,
     * store the schedule and start submission, so an invalid form leaves the shared model
     * untouched.
     */
    val nextStepButton = ButtonViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.transfer_amount_go_to_next_step)
        textAccessibility.value =
            resourceRepository.fetchString(R.string.transfer_amount_go_to_next_step_accessibility_button)
        onClick = { _: View ->
            val valid = when (characteristicsState.executionType.value) {
                // A punctual transfer needs only the four text fields. A null execution type,
                // before any posted value has arrived, is handled the same way.
                ExecutionType.PUNCTUAL -> isFormValid()
                ExecutionType.DEFERRED -> {
                    // The execution date's state is always written to the field. Because the &&
                    // below short-circuits, isFormValid runs only once the date passes, so the
                    // text fields are not checked while the date is invalid.
                    val executionDateState =
                        characteristicsInputRules.validateExecutionDate(executionDateField.date.value)
                    executionDateField.validationState.value = executionDateState
                    val executionDateValid = executionDateState is ValidationStateViewData.Success
                    if (!executionDateValid) {
                        executionDateField.requestFocus()
                    }
                    executionDateValid && isFormValid()
                }
                ExecutionType.PERIODIC -> {
                    // Une périodicité valide doit être sélectionnée dans le spinner
                    val periodicityValid = periodicitySpinner.dialogSpinnerItems
                        .firstOrNull { it.isSelected && it.isValid } != null
                    // Writes the spinner's own validity so it can show its error. An item counts
                    // only if it is both selected and valid; selectedPeriodicity plays no part in
                    // this check.
                    periodicitySpinner.isValid.value = periodicityValid
                    val executionDateState =
                        characteristicsInputRules.validateExecutionDate(executionDateField.date.value)
                    executionDateField.validationState.value = executionDateState
                    val executionDateValid = executionDateState is ValidationStateViewData.Success
                    // La date de fin est facultative
                    val endDateValid = if (endDateField.date.value == null) {
                        // An empty end date counts as valid, and its field's validation state is
                        // left unchanged.
                        true
                    } else {
                        // The end date is checked against the execution date, which may itself be
                        // null at this point.
                        val endDateState = characteristicsInputRules.validateEndingDate(
                            endDateField.date.value,
                            executionDateField.date.value,
                        )
                        endDateField.validationState.value = endDateState
                        endDateState is ValidationStateViewData.Success
                    }
                    when {
                        // Only the first failing input gets attention, in this order: the
                        // periodicity dialog opens, otherwise the execution date takes focus,
                        // otherwise the end date does. Text-field focus is left to isFormValid.
                        !periodicityValid -> periodicitySpinner.showDialog()
                        !executionDateValid -> executionDateField.requestFocus()
                        !endDateValid -> endDateField.requestFocus()
                    }
                    periodicityValid && executionDateValid && endDateValid && isFormValid()
                }
                null -> isFormValid()
            }
            if (valid) {
                // Uses the same scope id that getProgressSharedModelScope resolves and that
                // onCleared closes.
                coordinator.showProgressDialogFragment(PROGRESS_SHARED_MODEL_SCOPE_ID)
                val transferType = buildTransferType()
                val inputDetails = buildInputDetails()
                // Assigned synchronously, before the submission coroutine is launched. For
                // example, a periodic transfer with no end date stores executionEndDate = null,
                // and an empty execution date would be stored as 0L.
                getTransferSharedModel().characteristics = when (characteristicsState.executionType.value) {
                    // BIMONTHLY applies only when no periodicity was ever picked through the
                    // spinner.
                    ExecutionType.PERIODIC -> TransferSchedule.PeriodicSchedule(
                        transferType = transferType,
                        accountsLabel = inputDetails,
                        executionDate = executionDateField.date.value?.time ?: 0L,
                        executionEndDate = endDateField.date.value?.time,
                        periodicity = selectedPeriodicity
                            ?: TransferSchedule.PeriodicSchedule.Periodicity.BIMONTHLY,
                    )
                    ExecutionType.DEFERRED -> TransferSchedule.DeferredSchedule(
                        transferType = transferType,
                        accountsLabel = inputDetails,
                        executionDate = executionDateField.date.value?.time ?: 0L,
                    )
                    else -> TransferSchedule.PunctualSchedule(
                        transferType = transferType,
                        accountsLabel = inputDetails,
                    )
                }
                // submitCharacteristics runs off the main thread on the default dispatcher. The
                // progress dialog and the shared model were already set synchronously above.
                viewModelScope.launch(context = dispatcherService.getDefaultDispatcher()) {
                    submitCharacteristics()
                }
            }
        }
    }

    // --- Account labels ---

    val displayAccountLabelsButton = ButtonViewData.Icon().apply {
        // The initial text and open icon match accountLabelsVisible starting as false.
        text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_display_account_labels)
        drawableResId.value = R.attr.uiButtonLinkSecondaryIcon_openIcon
        // hidden is true when the labels are currently shown. With the flag false, a click sets
        // the hide text and close icon, makes the flag true, and focuses the reference field if it
        // is visible, otherwise the debit field. With the flag true, it restores the display text
        // and open icon and moves no focus.
        onClick = { _: View ->
            val hidden = accountLabelsVisible.value == true
            text.value =
                resourceRepository.fetchString(
                    if (hidden) {
                        R.string.transfer_characteristics_display_account_labels
                    } else {
                        R.string.transfer_characteristics_hide_account_labels
                    },
                )
            drawableResId.value =
                if (hidden) R.attr.uiButtonLinkSecondaryIcon_openIcon else R.attr.uiButtonLinkSecondaryIcon_closeIcon
            accountLabelsVisible.value = !hidden
            if (!hidden) {
                if (characteristicsState.referenceVisible.value == true) {
                    referenceField.requestFocus()
                } else {
                    debitField.requestFocus()
                }
            }
        }
    }

    // --- Execution type ---

    val timingOptionSelector = OptionSelectorViewData().apply {
        title.text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_timing_option_title)
        // Builds one button per ExecutionType in the enum's declaration order, so a button index
        // follows that order. onSelected turns the index back into a type through
        // ExecutionTypeMapper, which has to use the same order.
        buttons.value =
            ExecutionType.values().map { type ->
                when (type) {
                    ExecutionType.PUNCTUAL -> resourceRepository.fetchString(R.string.transfer_characteristics_timing_option_punctual)
                    ExecutionType.DEFERRED -> resourceRepository.fetchString(R.string.transfer_characteristics_timing_option_deferred)
                    ExecutionType.PERIODIC -> resourceRepository.fetchString(R.string.transfer_characteristics_timing_option_periodic)
                }
            }
        // The fee check is launched first and runs alongside the visibility updates. Every update
        // uses postValue, so observers see it on a later main-thread pass. executionType is posted
        // last, and the lambda returns true for every index.
        onSelected = { selectedIndex: Int ->
            viewModelScope.launch(context = dispatcherService.getDefaultDispatcher()) {
                loadFees(selectedIndex)
            }
            val type = ExecutionTypeMapper.toExecutionType(selectedIndex)
            when (type) {
                ExecutionType.PUNCTUAL -> {
                    // For a punctual transfer, the options block follows punctualOptionsVisible,
                    // with null treated as hidden. The date and periodicity inputs are all hidden.
                    characteristicsState.optionsVisible.postValue(
                        characteristicsState.punctualOptionsVisible.value == true,
                    )
                    characteristicsState.executionDateVisible.postValue(false)
                    characteristicsState.periodicityVisible.postValue(false)
                    characteristicsState.endDateVisible.postValue(false)
                }
                ExecutionType.DEFERRED -> {
                    characteristicsState.optionsVisible.postValue(true)
                    characteristicsState.executionDateVisible.postValue(true)
                    characteristicsState.periodicityVisible.postValue(false)
                    characteristicsState.endDateVisible.postValue(false)
                }
                // Only the periodic type shows all four blocks. Switching type hides inputs
                // without clearing them; at submission the deferred type reads only the execution
                // date, and only the periodic type reads the end date.
                ExecutionType.PERIODIC -> {
                    characteristicsState.optionsVisible.postValue(true)
                    characteristicsState.executionDateVisible.postValue(true)
                    characteristicsState.periodicityVisible.postValue(true)
                    characteristicsState.endDateVisible.postValue(true)
                }
            }
            characteristicsState.executionType.postValue(type)
            true
        }
        // Index 0 selects the first button. It is assigned after onSelected is in place.
        selectedIndex.value = DEFAULT_EXECUTION_INDEX
    }

    // --- Gouvernance des champs ---

    val reasonField = SearchViewData().apply {
        label.text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_reason_label)
        hint.text.value = resourceRepository.fetchString(R.string.transfer_characteristics_reason_hint)
        customId.value = R.id.transfer_characteristics_input_reason
        imeOptions.value = ImeOptionViewData.ActionNext
        inputFilters.value = characteristicsInputRules.messageFilters
        // The error message is formatted with MAX_REASON_LENGTH (102), while the check itself
        // lives in validateReason, so the two have to agree. Allowed characters are checked by a
        // separate SearchValidator.
        rules.value =
            listOf(
                TextRule.Factory.create(
                    errorMsg = characteristicsInputRules.resourceRepository.fetchString(
                        R.string.transfer_characteristics_reason_input_length_too_short,
                        MAX_REASON_LENGTH,
                    ),
                    textProperty = { characteristicsInputRules.validateReason(it) },
                    handlerValue = 2,
                ),
                SearchValidator { characteristicsInputRules.validateReasonCharacters(it) },
            )
        // Sets the validator's messageEnabled flag, which nothing in this class resets, then
        // re-runs this field's rules.
        onUnfocused = {
            characteristicsInputRules.messageEnabled = true
            isValid()
        }
    }

    val referenceField = SearchViewData().apply {
        label.text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_reference_label)
        hint.text.value = resourceRepository.fetchString(R.string.transfer_characteristics_reference_hint)
        customId.value = R.id.transfer_characteristics_input_reference
        imeOptions.value = ImeOptionViewData.ActionNext
        inputFilters.value = characteristicsInputRules.referenceFilters
        // Reuses the reason's length message string, formatted here with MAX_REFERENCE_LENGTH
        // (35).
        rules.value =
            listOf(
                TextRule.Factory.create(
                    errorMsg = characteristicsInputRules.resourceRepository.fetchString(
                        R.string.transfer_characteristics_reason_input_length_too_short,
                        MAX_REFERENCE_LENGTH,
                    ),
                    textProperty = { characteristicsInputRules.validateReference(it) },
                    handlerValue = 2,
                ),
                SearchValidator { characteristicsInputRules.validateReferenceCharacters(it) },
            )
        // Follows the same unfocus pattern as the reason field, using referenceEnabled.
        onUnfocused = {
            characteristicsInputRules.referenceEnabled = true
            isValid()
        }
    }

    val debitField = SearchViewData().apply {
        label.text.value = resourceRepository.fetchString(R.string.transfer_characteristics_debit_label)
        searchPrefix.text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_debit_input_prefix)
        searchPrefix.textAccessibility.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_debit_input_prefix)
        customId.value = R.id.transfer_characteristics_input_debit_label
        imeOptions.value = ImeOptionViewData.ActionNext
        inputFilters.value = characteristicsInputRules.debitLabelFilters
        // Applies three rules: emptiness, length with a 35-character message, and allowed
        // characters. The debit label is mandatory, whereas isFormValid treats a null result from
        // the reason and reference as valid.
        rules.value =
            listOf(
                TextRule.Factory.create(
                    errorMsg = characteristicsInputRules.resourceRepository.fetchString(
                        R.string.transfer_characteristics_reason_input_empty,
                    ),
                    textProperty = { characteristicsInputRules.validateDebitEmpty(it) },
                    handlerValue = 2,
                ),
                TextRule.Factory.create(
                    errorMsg = characteristicsInputRules.resourceRepository.fetchString(
                        R.string.transfer_characteristics_reason_input_length_too_short,
                        MAX_CREDIT_AND_DEBIT_LENGTH,
                    ),
                    textProperty = { characteristicsInputRules.validateDebitLength(it) },
                    handlerValue = 2,
                ),
                SearchValidator { characteristicsInputRules.validateDebitCharacters(it) },
            )
        // Sets debitLabelEnabled and then revalidates, as the other text fields do.
        onUnfocused = {
            characteristicsInputRules.debitLabelEnabled = true
            isValid()
        }
    }

    val creditField = SearchViewData().apply {
        label.text.value = resourceRepository.fetchString(R.string.transfer_characteristics_credit_label)
        searchPrefix.text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_credit_input_prefix)
        searchPrefix.textAccessibility.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_credit_input_prefix)
        customId.value = R.id.transfer_characteristics_input_credit_label
        imeOptions.value = ImeOptionViewData.ActionNext
        inputFilters.value = characteristicsInputRules.creditLabelFilters
        // Mirrors the debit field with the credit-side checks and the same
        // MAX_CREDIT_AND_DEBIT_LENGTH message.
        rules.value =
            listOf(
                TextRule.Factory.create(
                    errorMsg = characteristicsInputRules.resourceRepository.fetchString(
                        R.string.transfer_characteristics_reason_input_empty,
                    ),
                    textProperty = { characteristicsInputRules.validateCreditEmpty(it) },
                    handlerValue = 2,
                ),
                TextRule.Factory.create(
                    errorMsg = characteristicsInputRules.resourceRepository.fetchString(
                        R.string.transfer_characteristics_reason_input_length_too_short,
                        MAX_CREDIT_AND_DEBIT_LENGTH,
                    ),
                    textProperty = { characteristicsInputRules.validateCreditLength(it) },
                    handlerValue = 2,
                ),
                SearchValidator { characteristicsInputRules.validateCreditCharacters(it) },
            )
        onUnfocused = {
            characteristicsInputRules.creditLabelEnabled = true
            isValid()
        }
    }

    // --- Option virement instantané ---

    internal val instantTransferOption = CardSwitchOptionViewData().apply {
        clickableStateOn.text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_instant_transfer_option_on)
        clickableStateOff.text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_instant_transfer_option_off)
        clickable.value = true
        // Starts off. buildTransferType reads this state at submission, and on selects the IP
        // transfer type.
        state.value = false
        // A null state gets the off text, matching how buildTransferType treats anything but true
        // as off.
        stateAccessibilityTextTransformer = { isOn: Boolean? ->
            when {
                isOn == true -> resourceRepository.fetchString(R.string.transfer_characteristics_instant_Transfer_accessibility_button_on)
                else -> resourceRepository.fetchString(R.string.transfer_characteristics_instant_Transfer_accessibility_button_off)
            }
        }
    }

    /** Price of an instant transfer, as the last check gave it; null before any check. */
    internal var immediateTransferResponse: TransferAmount? = null

    internal val pendingMessage = MutableLiveData<String?>()

    // --- Champs virement différé ---

    val executionDateField = CalendarViewData().apply {
        header.text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_transfer_execution_date_header)
        configuration.apply {
            hint.text.value =
                resourceRepository.fetchString(R.string.transfer_characteristics_transfer_execution_date_hint)
            // startDate opens the picker on tomorrow, and minDate receives the same instant as
            // epoch milliseconds.
            startDate.value = tomorrowDate
            minDate.value = tomorrowDate.time
        }
        // Any change to either date revalidates both fields, because the end date's check depends
        // on the execution date.
        onDateChanged = {
            refreshDateValidation()
        }
    }

    // --- Champs virement périodique ---

    val endDateField = CalendarViewData().apply {
        header.text.value =
            resourceRepository.fetchString(R.string.transfer_characteristics_transfer_date_ending_header)
        configuration.apply {
            hint.text.value =
                resourceRepository.fetchString(R.string.transfer_characteristics_transfer_date_ending_hint)
            // Has the same start and minimum as the execution date. The order between the two
            // dates is enforced by validateEndingDate, not by the picker.
            startDate.value = tomorrowDate
            minDate.value = tomorrowDate.time
        }
        onDateChanged = {
            refreshDateValidation()
        }
    }

    /** Periodicité du virement récurrent sous forme de spinner. */
    internal val periodicitySpinner =
        SpinnerButtonViewData().apply {
            title.text.value =
                resourceRepository.fetchString(R.string.transfer_characteristics_periodic_periodicity_title)
            dialogTitle.text.value =
                resourceRepository.fetchString(R.string.transfer_characteristics_periodicity_dialog_title)
            hint.text.value =
                resourceRepository.fetchString(R.string.transfer_characteristics_periodicity_dialog_default_item_label)
            dialogCancelButtonLabel.text.value =
                resourceRepository.fetchString(R.string.transfer_characteristics_periodicity_dialog_cancel)
            errorMessage.text.value =
                resourceRepository.fetchString(R.string.transfer_characteristics_periodic_periodicity_error)
            dialogAccessibilityItemClickText =
                resourceRepository.fetchString(
                    R.string.transfer_characteristics_periodicity_accessibility_items_click,
                )
            accessibilityClickDescription.value =
                resourceRepository.fetchString(R.string.transfer_characteristics_periodicity_accessibility_button)
            // Creates one item per Periodicity value, with the enum name as its id.
            // onClickSpinnerItem matches that id back to the enum, so a renamed constant stays
            // consistent on both sides.
            dialogSpinnerItems =
                TransferSchedule.PeriodicSchedule.Periodicity.values().map {
                    SpinnerItem(
                        id = it.name,
                        label = resourceRepository.fetchString(
                            when (it) {
                                TransferSchedule.PeriodicSchedule.Periodicity.WEEKLY -> {
                                    R.string.transfer_characteristics_periodicity_WEEKLY
                                }
                                TransferSchedule.PeriodicSchedule.Periodicity.BIWEEKLY -> {
                                    R.string.transfer_characteristics_periodicity_BIWEEKLY
                                }
                                TransferSchedule.PeriodicSchedule.Periodicity.END_OF_MONTH -> {
                                    R.string.transfer_characteristics_periodicity_END_OF_MONTH
                                }
                                TransferSchedule.PeriodicSchedule.Periodicity.MONTHLY -> {
                                    R.string.transfer_characteristics_periodicity_MONTHLY
                                }
                                TransferSchedule.PeriodicSchedule.Periodicity.BIMONTHLY -> {
                                    R.string.transfer_characteristics_periodicity_BIMONTHLY
                                }
                                TransferSchedule.PeriodicSchedule.Periodicity.QUARTERLY -> {
                                    R.string.transfer_characteristics_periodicity_QUARTERLY
                                }
                                TransferSchedule.PeriodicSchedule.Periodicity.BIYEARLY -> {
                                    R.string.transfer_characteristics_periodicity_BIYEARLY
                                }
                                TransferSchedule.PeriodicSchedule.Periodicity.YEARLY -> {
                                    R.string.transfer_characteristics_periodicity_YEARLY
                                }
                            },
                        ),
                    )
                }.toMutableList()
            // A null item or an unknown id matches nothing, and then neither the date nor
            // selectedPeriodicity changes.
            onClickSpinnerItem = { spinnerItem: SpinnerItem? ->
                TransferSchedule.PeriodicSchedule.Periodicity.values()
                    .firstOrNull { it.name == spinnerItem?.id }?.let {
                        when (it) {
                            // BIWEEKLY and END_OF_MONTH preset the execution date to their next
                            // due day. For example, END_OF_MONTH picked on 10 April gives 30
                            // April.
                            TransferSchedule.PeriodicSchedule.Periodicity.BIWEEKLY -> {
                                executionDateField.date.value = biWeeklyNextDate()
                            }

                            TransferSchedule.PeriodicSchedule.Periodicity.END_OF_MONTH -> {
                                executionDateField.date.value = endOfMonthNextDate()
                            }

                            else -> {
                                // Moving from BIWEEKLY or END_OF_MONTH to another periodicity
                                // clears the preset date, so a new date must be chosen. Moving
                                // from any other periodicity keeps the chosen date.
                                when (selectedPeriodicity) {
                                    TransferSchedule.PeriodicSchedule.Periodicity.BIWEEKLY,
                                    TransferSchedule.PeriodicSchedule.Periodicity.END_OF_MONTH,
                                    -> {
                                        executionDateField.date.value = null
                                    }
                                    else -> { /* no-op */
                                    }
                                }
                            }
                        }
                        // Updated last because the else branch above needs the previous selection.
                        selectedPeriodicity = it
                    }
            }
        }

    // --- Callbacks date ---

    /**
     * Valide les deux champs de date.
     */
    private fun refreshDateValidation() {
        val endingDate = endDateField.date.value
        val transferDate = executionDateField.date.value
        // Each field is validated only when it holds a date, so an emptied field keeps its last
        // validation state. postValue delivers the states to the main thread later.
        transferDate?.let {
            executionDateField.validationState.postValue(characteristicsInputRules.validateExecutionDate(it))
        }
        endingDate?.let {
            // The end date is compared with the current execution date, which may be null.
            endDateField.validationState.postValue(
                characteristicsInputRules.validateEndingDate(it, transferDate),
            )
        }
    }

    /**
     * Prochaine date d'exécution bimensuelle : le 16 du mois courant si demain ne le dépasse pas,
     * sinon le 1er du mois suivant.
     */
    private fun biWeeklyNextDate(): Date {
        // On the 3rd, tomorrow is the 4th, which gives the 16th of this month. On the 15th,
        // tomorrow is the 16th, which still gives the 16th. On the 16th, tomorrow is the 17th,
        // which gives the 1st of next month. On a month's last day, tomorrow's month differs,
        // which also gives the 1st. Results keep the current time of day.
        val tomorrow = Calendar.getInstance().also { it.add(Calendar.DAY_OF_MONTH, 1) }
        return if (tomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            firstDayOfNextMonth()
        } else if (tomorrow.get(Calendar.DAY_OF_MONTH) <= MID_MONTH_DAY) {
            Calendar.getInstance().also { it.set(Calendar.DAY_OF_MONTH, MID_MONTH_DAY) }.time
        } else {
            firstDayOfNextMonth()
        }
    }

    /**
     * Prochaine date d'exécution en fin de mois : le dernier jour du mois courant,
     * ou celui du mois suivant si demain est déjà dans le mois suivant.
     */
    private fun endOfMonthNextDate(): Date {
        // On 10 April the last day is 30 and tomorrow is 11 April, which gives 30 April. On 30
        // April tomorrow is 1 May, so the month differs and the result is 31 May. getActualMaximum
        // gives 29 for February in a leap year.
        val tomorrow = Calendar.getInstance().also { it.add(Calendar.DAY_OF_MONTH, 1) }
        val lastDayOfMonth = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        return if (tomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            lastDayOfNextMonth()
        } else if (tomorrow.get(Calendar.DAY_OF_MONTH) <= lastDayOfMonth) {
            Calendar.getInstance().also { it.set(Calendar.DAY_OF_MONTH, lastDayOfMonth) }.time
        } else {
            lastDayOfNextMonth()
        }
    }

    /**
     * The month is added before the day is set. On 31 January, add(MONTH, 1) clamps to February's
     * last day, and set(DAY_OF_MONTH, 1) then gives 1 February.
     */
    private fun firstDayOfNextMonth(): Date = Calendar.getInstance().also {
        it.add(Calendar.MONTH, 1)
        it.set(Calendar.DAY_OF_MONTH, 1)
    }.time

    /**
     * getActualMaximum is read after the month step, so on 31 January it yields February's 28 or
     * 29 rather than January's 31.
     */
    private fun lastDayOfNextMonth(): Date = Calendar.getInstance().also {
        it.add(Calendar.MONTH, 1)
        it.set(Calendar.DAY_OF_MONTH, it.getActualMaximum(Calendar.DAY_OF_MONTH))
    }.time

    /**
     * Launched from onSelected on the default dispatcher and not awaited there. It passes the
     * selected button index on unchanged.
     */
    private suspend fun loadFees(selectedIndex: Int) {
        // The check sets LiveData values, so it runs on main.
        withContext(dispatcherService.getMainDispatcher()) {
            InitImmediateTransferAvailable(this@CharacteristicsViewModel, selectedIndex)
                .initImmediateTransferAvailable()
        }
    }

    // --- Soumission ---

    private suspend fun submitCharacteristics() {
        // Hands this ViewModel to OnNextStepAction. It runs inside the coroutine launched by the
        // next-step button, on the default dispatcher.
        OnNextStepAction(this).onNextStepAction()
    }

    // --- Construction des données de transfert ---

    /**
     * Construit [TransferSchedule.AccountsLabel] à partir des champs saisis.
     * La référence et le motif sont omis lorsqu'ils sont vides.
     */
    private fun buildInputDetails() = TransferSchedule.AccountsLabel(
        credit = creditField.text.orEmpty(),
        debit = debitField.text.orEmpty(),
        reference = referenceField.text?.takeIf { it.isNotEmpty() },
        complementaryLabel = reasonField.text?.takeIf { it.isNotEmpty() },
    )

    /**
     * Construit [TransferSchedule.AccountsLabel] à partir des données du SharedModel.
     */
    fun buildDefaultDetails(): TransferSchedule.AccountsLabel {
        // The shared model is resolved twice here, each time through the Koin lookup in
        // getTransferSharedModel. A debit account without a label yields empty text.
        val creditAccount = getTransferSharedModel().creditAccount.getLabel()
        return TransferSchedule.AccountsLabel(
            credit = creditAccount,
            debit = getTransferSharedModel().debitAccount.account.label.orEmpty(),
            reference = null,
            complementaryLabel = null,
        )
    }

    /**
     * Détermine le type de transfert selon :
     * - IP si l'option virement instantané est activée
     * - SEPA si le modèle partagé l'indique
     * - SWIFT sinon
     */
    private fun buildTransferType(): TransferSchedule.TransferType = when {
        // The checks run in order, so the instant switch selects IP even when the shared model is
        // not submittable.
        instantTransferOption.state.value == true -> TransferSchedule.TransferType.IP
        getTransferSharedModel().isSubmittable() -> TransferSchedule.TransferType.SEPA
        else -> TransferSchedule.TransferType.SWIFT
    }

    // --- Gestion des scopes Koin ---

    fun getProgressSharedModelScope(): Scope {
        // Looks up the scope by its fixed id and creates it if it is missing, so repeated calls
        // return the same scope while it stays open.
        val koin = KoinJavaComponent.getKoin()
        val qualifier = TypeQualifier(ProgressDialogViewModel::class)
        return koin.getScopeOrNull(PROGRESS_SHARED_MODEL_SCOPE_ID)
            ?: koin.createScope(PROGRESS_SHARED_MODEL_SCOPE_ID, qualifier)
    }

    fun getTransferSharedModel(): TransferSharedModel {
        val koin = KoinJavaComponent.getKoin()
        val qualifier = TypeQualifier(TransferSharedModel::class)
        val scope = koin.getScopeOrNull(
            TRANSFER_SHARED_MODEL_SCOPE_ID,
        ) ?: koin.createScope(TRANSFER_SHARED_MODEL_SCOPE_ID, qualifier)
        // Resolves TransferSharedModel from the scope keyed by TRANSFER_SHARED_MODEL_SCOPE_ID,
        // creating that scope on first use. This class never closes that scope, unlike the
        // progress scope.
        return scope.get<TransferSharedModel>(TransferSharedModel::class)
    }

    override fun onCleared() {
        // getProgressSharedModelScope creates a missing scope, so if none existed, a fresh one is
        // created and closed at once. Closing happens before super.onCleared.
        getProgressSharedModelScope().close()
        super.onCleared()
    }

    fun isFormValid(): Boolean {
        // All four flags are switched on first, so every field is checked with its flag set,
        // including fields that were never focused.
        characteristicsInputRules.messageEnabled = true
        characteristicsInputRules.referenceEnabled = true
        characteristicsInputRules.debitLabelEnabled = true
        characteristicsInputRules.creditLabelEnabled = true

        // Récupérer toutes les validités
        val reasonValid = reasonField.isValid() ?: true
        // A null result counts as valid for the optional reason and reference, but as invalid for
        // debit and credit. All four isValid calls run before any focus decision, so each field is
        // validated even after an earlier one fails.
        val referenceValid = referenceField.isValid() ?: true
        val debitValid: Boolean? = debitField.isValid()
        val creditValid: Boolean? = creditField.isValid()

        // Focus sur le premier champ invalide
        when {
            // Focus goes to the first invalid field in the order reason, reference, debit, credit.
            // For example, a too-long reason with an empty debit focuses the reason field and
            // returns false.
            !reasonValid -> reasonField.requestFocus()
            !referenceValid -> referenceField.requestFocus()
            debitValid != true -> debitField.requestFocus()
            creditValid != true -> creditField.requestFocus()
        }

        return reasonValid && referenceValid && debitValid == true && creditValid == true
    }

    companion object {
        /**
         * Index of the execution-type button selected when the screen opens.
         */
        private const val DEFAULT_EXECUTION_INDEX = 0
        /**
         * In this class, these limits only format the error messages; the actual length checks are
         * done by the validator's methods.
         */
        private const val MAX_REASON_LENGTH = 102
        private const val MAX_REFERENCE_LENGTH = 35
        private const val MAX_CREDIT_AND_DEBIT_LENGTH = 35
        /**
         * Day of month that biWeeklyNextDate uses as the mid-month execution day.
         */
        private const val MID_MONTH_DAY = 16

        /**
         * Koin scope ids. The progress id is passed to showProgressDialogFragment and resolved by
         * getProgressSharedModelScope; the transfer id is resolved by getTransferSharedModel.
         */
        private const val PROGRESS_SHARED_MODEL_SCOPE_ID = "CHARACTERISTICS_PROGRESS_SCOPE_ID"
        private const val TRANSFER_SHARED_MODEL_SCOPE_ID = "TRANSFER_SHARED_MODEL"
    }
}
