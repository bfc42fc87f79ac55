/*
 * Backs a screen that creates a virtual card from an amount field, a month slider and a create
 * button, alongside an information card. Pressing the button turns on validation; if the amount
 * passes, it builds a CardAction from the amount, the slider progress and the real card number
 * held in a shared Koin-scoped CardSelectionState. The request runs on the default dispatcher, and
 * its first result is handled on the main dispatcher through the coordinator. The
 * verifyAmountInputFieldViewData flag is the state shared between the button, the focus handler
 * and both amount rules.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.createcard.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountMessageRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountRule
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.VirtualisConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.modules.fed.virtualis.VirtualisCoordinator
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardAction
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardSelectionState
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CreateCardResult
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardRepository
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData
import com.evvetia.phenix.core.designsystem.slider.SliderViewData
import com.axabanque.fr.R

import java.math.BigDecimal

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class CreateCardViewModel(
    private val coordinator: VirtualisCoordinator,
    private val resourceRepository: ResourceProvider,
    private val repository: VirtualCardRepository,
    private val dispatcher: IDispatcherService,
    private val monitor: TechnicalLogger,
    private val configuration: VirtualisConfiguration,
    private val configurationRepository: FunctionalModule.ConfigurationProvider
) : ViewModel(),
    KoinComponent {

    /**
     * While false, both amount rules return null, so an untouched field shows no verdict. It
     * becomes true on unfocus or on a button press, and nothing resets it.
     */
    private var verifyAmountInputFieldViewData: Boolean = false

    // region User card
    val createVirtualCardButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        this.text.postValue(
            resourceRepository.fetchString(R.string.virtualis_popin_action_create_number)
        )
        // The flag must be set before isValid so the rules actually judge the amount. A null
        // result from isValid counts as invalid, the same as false.
        this.onClick = {
            verifyAmountInputFieldViewData = true
            if (myAmountInputFieldViewData.isValid() == true) {
                onCreateVirtualCard()
                coordinator.showProgressDialogFragment()
            }
        }
    }

    /**
     * The clickable arrow variant is used only when the feature is enabled. The trailing apply
     * sets the description text on whichever variant was chosen.
     */
    val myInfoCardViewData: InformationCardViewData =
        if (configuration.isFeatureEnabled(FunctionalModule.ConfigurationFeature.CREATE_CARD_INFO_CLICKABLE)) {
            InformationCardViewData.Clickable.Arrow().apply {
                this.matchString.setValue(resourceRepository.fetchString(R.string.virtualis_info_virtual_card_internet_usage_match_string))
                val url = configurationRepository.getOutgoingUrl()
                // Without an outgoing URL the card gets no onClick handler and the failure is only
                // logged.
                if (url != null) {
                    this.url.setValue(url.url)
                    this.onClick = {
                        coordinator.openFAQ(url)
                    }
                } else {
                    QuickMonitorLogging.logE("Can't get url configuration for FAQ")
                }
            }
        } else {
            InformationCardViewData.Basic()
        }
            .apply {
                text.setValue(resourceRepository.fetchString(R.string.virtualis_info_virtual_card_internet_usage_description))
            }
    // endregion

    // region Amount
    private val invalidNumberRule: AmountMessageRule = AmountRule(
        resourceRepository.fetchString(R.string.virtualis_whole_number_invalid_number_rule_text),
        0, {
            // Returns false (showing the invalid-number text) when checking is on and the amount
            // is null or outside 1.0..999999.99 inclusive. For example, 0.5 and 1000000 fail, 1
            // and 999999.99 pass. BigDecimal range checks use compareTo, so 1.00 counts as equal
            // to 1.0.
            if (verifyAmountInputFieldViewData &&
                (it == null || !(it in BigDecimal(MIN_RANGE.toString())..BigDecimal(MAX_RANGE.toString())))
            ) {
                false
            } else {
                null
            }
        }
    )

    /**
     * Mirror of the invalid rule. It returns true for an in-range amount once checking is on, so
     * the field can show a valid state without any message text.
     */
    private val validNumberRule: AmountMessageRule = AmountRule("", 0) {
        if (verifyAmountInputFieldViewData &&
            (it != null && (
                (it in BigDecimal(MIN_RANGE.toString())..BigDecimal(MAX_RANGE.toString())))
                )
        ) {
            true
        } else {
            null
        }
    }
    val myAmountInputFieldViewData: AmountViewData = AmountViewData().apply {
        label.text.setValue(resourceRepository.fetchString(R.string.virtualis_amout_input_label))
        hint.text.setValue(resourceRepository.fetchString(R.string.virtualis_amout_input_hint))
        unit.setValue(resourceRepository.fetchString(R.string.virtualis_amout_input_unity))
        rules.setValue(listOf(invalidNumberRule, validNumberRule))
        imeOptions.setValue(ImeOptionViewData.ActionDone)
        // Signed input lets the user type negative amounts, which the range rule then rejects.
        inputType.setValue(InputTypeViewData.NumberDecimalSigned)
        // Leaving the field turns checking on and re-runs the rules immediately, so errors appear
        // before the button is pressed.
        onUnfocused = {
            verifyAmountInputFieldViewData = true
            this.isValid()
        }
    }
    // endregion

    // region Slider
    val sliderViewData = SliderViewData().apply {
        header.text.setValue(resourceRepository.fetchString(R.string.virtualis_sliders_header))
        // The slider starts at 2; this value is sent as the duration if the user never moves it.
        progress.setValue(ACTIVE_PROGRESS)
        // Both end labels use the month plural with the bound as count, so the range reads 1 to 24
        // months.
        configuration = SliderViewData.Configuration().apply {
            valueToText.text.setValue(
                resourceRepository.fetchQuantityString(
                    R.plurals.virtualis_sliders_month,
                    MAX_PROGRESS,
                    MAX_PROGRESS
                )
            )
            valueTo.setValue(MAX_PROGRESS.toFloat())
            valueFromText.text.setValue(
                resourceRepository.fetchQuantityString(
                    R.plurals.virtualis_sliders_month,
                    MIN_PROGRESS,
                    MIN_PROGRESS
                )
            )
            valueFrom.setValue(MIN_PROGRESS.toFloat())
            progressPrefixAccessibilityText.setValue(
                resourceRepository.fetchString(R.string.virtualis_sliders_progress_prefix_accessibility_text)
            )
        }
        // The progress value is truncated to an Int before formatting, so 3.7 is labelled with
        // quantity 3.
        this.sliderTextTransformer = {
            val progressValue = it.toFloat()
            val quantity = progressValue.toInt()
            resourceRepository.fetchQuantityString(
                R.plurals.virtualis_sliders_month,
                quantity,
                quantity
            )
        }
    }
    // endregion

    // region Results
    private fun CreateCardResult.Success.displayResult() =
        card?.let {
            // A Success whose card is null navigates nowhere; the progress dialog is still closed
            // afterwards.
            coordinator.goToVirtualCard(
                idVirtualCard = it.number,
                newlyCreated = true
            )
        }
    // endregion

    // region ON CLICK
    private fun onCreateVirtualCard() {
        val cardNumber = getRealCardSharedModel().emptyCard.cardNumber
        // A missing amount or slider progress falls back to 0.0 and 0 respectively. A null real
        // card number becomes an empty string via orEmpty.
        val action = CardAction(
            amount = myAmountInputFieldViewData.amount?.toDouble() ?: DEFAULT_AMOUNT,
            duration = sliderViewData.progress.getValue()?.toInt() ?: DEFAULT_PROGRESS,
            realCardNumber = cardNumber.orEmpty()
        )
        viewModelScope.launch(context = dispatcher.getDefaultDispatcher()) {
            // Only the first emitted value is used. If the flow completes without emitting, result
            // is null and is handled like an Error.
            val result: CreateCardResult? = repository.performAction(action).firstOrNull()
            // Result handling runs as a child coroutine on the main dispatcher, because it drives
            // navigation and dialogs.
            launch(context = dispatcher.getMainDispatcher()) {
                when (result) {
                    is CreateCardResult.Success -> result.displayResult()
                    is CreateCardResult.Error,
                    null -> {
                        // Error and null both log and route to the coordinator's goToSmi path with
                        // a fixed message.
                        monitor.logE("An error occurred during API call")
                        coordinator.goToSmi("Can't create Virtual Card")
                    }
                    is CreateCardResult.AlertError -> {
                        coordinator.showAlertDialogErrorFragment()
                    }
                    is CreateCardResult.Cancelled -> {
                        monitor.logD("Api call canceled")
                    }
                }
                // Runs after every branch, including cancellation, so the dialog opened by the
                // button is always dismissed once a result is handled.
                coordinator.closeProgressDialogFragment()
            }
        }
    }
    // endregion

    private fun getRealCardSharedModel(): CardSelectionState {
        // Reads the same CardSelectionState instance as any other code resolving it from this
        // scope id.
        return scope.get<CardSelectionState>()
    }

    // Reuses the shared card scope if it already exists, otherwise creates it
    private val scope: Scope
        get() {
            return getKoin().let { koin ->
                val type = TypeQualifier(CardSelectionState::class)
                val scopeId = "RealCardSharedModel.SCOPE.ID"
                // The scope id is a fixed string, so every caller using it shares one scope until
                // it is closed. A new scope is created with the CardSelectionState type qualifier
                // only when none exists.
                koin.getScopeOrNull(scopeId) ?: koin.createScope(scopeId, type)
            }
        }

    /**
     * MIN_RANGE and MAX_RANGE bound the accepted amount, MIN_PROGRESS and MAX_PROGRESS bound the
     * slider in months, and the DEFAULT values apply when inputs are null.
     */
    companion object {
        private const val MIN_RANGE = 1.0
        private const val MAX_RANGE = 999999.99
        private const val DEFAULT_AMOUNT = 0.0
        private const val DEFAULT_PROGRESS = 0
        private const val MIN_PROGRESS = 1
        private const val MAX_PROGRESS = 24
        private const val ACTIVE_PROGRESS = 2f
    }
}
