/*
 * Builds the view state for the amount step of a transfer and turns a valid entry into an
 * AmountModel on the shared transfer model. The init block reads the debit and credit targets from
 * the Koin-scoped TransferSharedModel. From them it derives the starting currencies and whether
 * cost sharing is offered, then sets up the title, amount field, currency button and next button.
 * A currency-selection dialog, reached through a second Koin scope, writes back through an
 * onConfirm callback that this view model installs and clears again in onCleared. Pressing next
 * validates the entry, picks a CostSharing, stores the amount and asks the coordinator for the
 * characteristics step.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation

import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.AmountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.AvailableCurrency
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules.AmountValidationRules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialogSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.CostSharing
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.axabanque.fr.R
import org.koin.java.KoinJavaComponent
import java.util.Currency

/**
 * Every view-data object is built once in init and kept in a val, so the UI binds to fixed
 * instances and only their LiveData contents change afterwards.
 */
class AmountStepViewModel(
    val coordinator: TransferCoordinator,
    val resourceRepository: ResourceProvider,
    configuration: TransferConfiguration,
    val amountRules: AmountValidationRules
) : ViewModel() {

    /**
     * Both start at the debit account's currency and are changed only by the dialog callback. The
     * entered currency drives the field's unit and validators, while the payment currency drives
     * the instant-payment check and cost-sharing visibility.
     */
    val enteredAmountCurrency: MutableLiveData<Currency>
    val paymentCurrency: MutableLiveData<Currency>

    /**
     * Always read from transfer_default_currency, whatever the debit account uses, and used as the
     * fallback wherever the currency LiveData values are null.
     */
    val defaultCurrency: Currency

    val amountError: MutableLiveData<String?> = MutableLiveData<String?>(null)

    /**
     * Fixed once in init. The dialog callback can hide cost sharing further, but it can never show
     * it while this is false.
     */
    val showCostSharing: Boolean
    val costSharingInfo: InformationCardViewData.Basic
    val costSharingSelector: OptionSelectorViewData

    val stepTitle: NumberedTitleViewData
    val amountInput: AmountViewData
    val modifyCurrencyButton: ButtonViewData.Icon
    val nextStepButton: ButtonViewData.Basic
    val donePressed = MutableLiveData(false)
    /**
     * Keeps the exact lambda this instance installed, so onCleared can compare by identity and
     * leave alone a callback installed by another instance.
     */
    private var confirmCallback: Any? = null

    companion object {
        /**
         * The scope ID is the key this view model and the dialog share. The cast throws
         * ClassCastException if the scope yields a different DsFullScreenDialogSharedModel
         * subtype.
         */
        fun getSelectCurrencyDialogSharedModel(): SelectCurrencyDialogSharedModel =
            KoinJavaComponent.getKoin().getOrCreateScope<SelectCurrencyDialogSharedModel>(
                "SELECT_CURRENCY_SHARED_MODEL"
            )
                .get<DsFullScreenDialogSharedModel>() as SelectCurrencyDialogSharedModel
    }

    init {

        // Currency of the debit account, falling back to the default transfer currency.
        val defaultCurrencyValue = getTransferSharedModel().debitAccount.account.currencyCode
            ?: resourceRepository.fetchString(R.string.transfer_default_currency)
        // Currency.getInstance throws IllegalArgumentException if the code is not a valid ISO 4217
        // code, and that would fail construction.
        val debitAccountCurrency =
            Currency.getInstance(defaultCurrencyValue)
        enteredAmountCurrency = MutableLiveData(debitAccountCurrency)
        paymentCurrency = MutableLiveData(debitAccountCurrency)

        defaultCurrency = Currency.getInstance(
            resourceRepository.fetchString(R.string.transfer_default_currency)
        )

        // Cost sharing is offered only when the debit currency equals the default and the credit
        // side differs. For an own account this means its currency code is not the default one;
        // for a beneficiary it means bankSepa is false. A null bankSepa counts as false. Example:
        // debit and default share one currency and the beneficiary has bankSepa = false, so the
        // result is true.
        showCostSharing = debitAccountCurrency == defaultCurrency &&
            when (val creditTarget = getTransferSharedModel().creditAccount) {
                is TransferCreditTarget.CreditAccount -> creditTarget.account.currencyCode != defaultCurrency.currencyCode
                is TransferCreditTarget.BeneficiaryTarget -> creditTarget.beneficiary.bankSepa?.not()
                ?: false
            }

        costSharingInfo = InformationCardViewData.Basic().apply {
            text.value = HtmlCompat.fromHtml(
                resourceRepository.fetchString(R.string.transfer_amount_cost_sharing_information),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            isVisible.value = showCostSharing
        }

        costSharingSelector = OptionSelectorViewData().apply {
            title.text.value =
                resourceRepository.fetchString(R.string.transfer_amount_cost_sharing_selector_title)
            buttons.value = listOf(
                resourceRepository.fetchString(R.string.transfer_amount_cost_sharing_selector_me),
                resourceRepository.fetchString(R.string.transfer_amount_cost_sharing_selector_beneficiary),
                resourceRepository.fetchString(R.string.transfer_amount_cost_sharing_selector_shared)
            )
            // The index follows the order of the buttons list, so 2 preselects the third label,
            // the "shared" option.
            selectedIndex.value = 2
            isVisible.value = showCostSharing
        }

        stepTitle = NumberedTitleViewData().apply {
            number.value =
                resourceRepository.fetchString(R.string.transfer_amount_step_number)
            text.value =
                resourceRepository.fetchString(R.string.transfer_amount_step_title)
        }

        amountInput = AmountViewData().apply {
            label.textAccessibility.value = resourceRepository.fetchString(
                R.string.transfer_amount_edit_text_accessibility_label
            )
            unit.value = enteredAmountCurrency.value?.currencyCode
            hint.text.value =
                resourceRepository.fetchString(R.string.transfer_amount_edit_text_hint)
            // These validators match the starting currency; the dialog callback replaces them
            // whenever the entered currency changes.
            rules.value = amountRules.validatorsFor(enteredAmountCurrency.value ?: defaultCurrency)
            inputFilters.value = amountRules.filters
            inputType.value = InputTypeViewData.NumberDecimal
            amount = null
            isLargeStyle.value = true
            onDonePressed = { donePressed.value = true }
            // Leaving the field switches on amountRules.validationEnabled, the flag the dialog
            // callback checks before revalidating. A valid value restores the normal accessibility
            // label that the next button may have replaced with an error message.
            onUnfocused = {
                amountRules.validationEnabled = true
                if (isValid() == true) label.textAccessibility.value = resourceRepository.fetchString(
                    R.string.transfer_amount_edit_text_accessibility_label
                )
            }
        }
        // The currency button is offered only for a beneficiary target whose currency
        // TransferValidator reports as not matching the debit account, and only when
        // CURRENCY_CAN_BE_CHOSEN is enabled.
        val changeCurrencyVisible = getTransferSharedModel().creditAccount
            .let { creditTarget ->
                creditTarget is TransferCreditTarget.BeneficiaryTarget &&
                    !TransferValidator.matchesCurrency(
                        getTransferSharedModel().debitAccount,
                        getTransferSharedModel().creditAccount
                    ) &&
                    configuration.isFeatureEnabled(
                        TransferModule.TransferFeature.CURRENCY_CAN_BE_CHOSEN
                    )
            }
        modifyCurrencyButton = if (changeCurrencyVisible) {
            ButtonViewData.Icon().apply {
                text.value =
                    resourceRepository.fetchString(R.string.transfer_amount_modify_currency)
                drawableResId.value = R.attr.uiIconPencil
                drawableTint.value =
                    resourceRepository.fetchColorAttribute(R.attr.uiColorPrimary)
            }
        } else {
            // A hidden button is still created, so the non-null field is always set for binding.
            ButtonViewData.Icon().apply {
                isVisible.value = false
            }
        }
        nextStepButton = ButtonViewData.Basic().apply {
            text.value =
                resourceRepository.fetchString(R.string.transfer_amount_go_to_next_step)
            textAccessibility.value =
                resourceRepository.fetchString(R.string.transfer_amount_go_to_next_step_accessibility_button)
            onClick = {
                amountRules.validationEnabled = true
                if (amountInput.isValid() == true) {
                    // A null amount after passing validation falls through silently: nothing is
                    // stored and no step starts.
                    amountInput.amount?.let { enteredAmount ->
                        val currencyCode = paymentCurrency.value
                        // AvailableCurrency.valueOf throws IllegalArgumentException when the
                        // payment currency code has no matching constant.
                        val instantPaymentEnforced = currencyCode != null &&
                            AvailableCurrency.valueOf(currencyCode.currencyCode).instant
                        // Selector choice when it is shown, otherwise derived from the beneficiary and currencies
                        val costSharing =
                            if (costSharingSelector.isVisible.value == true &&
                                !instantPaymentEnforced
                            ) {
                                // The CostSharing constant whose value equals the selected index
                                // is used. A null index is replaced by 3, and when no constant
                                // matches, SERVICE_LEVEL is used.
                                CostSharing
                                    .values()
                                    .find {
                                        it.value == (costSharingSelector.selectedIndex.value ?: 3)
                                    }
                                ?: CostSharing.SERVICE_LEVEL
                            } else {
                                getTransferSharedModel().creditAccount.let { creditTarget ->
                                    if (creditTarget is TransferCreditTarget.BeneficiaryTarget) {
                                        // A beneficiary gets SERVICE_LEVEL only when its country
                                        // is null or "FR", both currencies are "EUR" and payment
                                        // is not instant; any other case is SHARED. Example:
                                        // country "DE" with EUR/EUR gives SHARED.
                                        when {
                                            (creditTarget.beneficiary.countryCode == null || creditTarget.beneficiary.countryCode == "FR") &&
                                                enteredAmountCurrency.value?.currencyCode == "EUR" &&
                                                paymentCurrency.value?.currencyCode == "EUR" &&
                                                !instantPaymentEnforced -> CostSharing.SERVICE_LEVEL
                                            else -> CostSharing.SHARED
                                        }
                                    } else {
                                        // Own-account targets reach here only when the selector is
                                        // hidden or payment is instant, and they always get
                                        // SERVICE_LEVEL.
                                        CostSharing.SERVICE_LEVEL
                                    }
                                }
                            }
                        // Overwrites any amount already on the shared model, and this must happen
                        // before the next step starts.
                        getTransferSharedModel().amount = AmountModel(
                            amount = enteredAmount,
                            enteredAmountCurrency = enteredAmountCurrency.value ?: defaultCurrency,
                            paymentCurrency = paymentCurrency.value ?: defaultCurrency,
                            costSharing = costSharing
                        )
                        coordinator.startTransferStep(
                            TransferStep.STEP_FOUR_CHARACTERISTICS
                        )
                    }
                } else {
                    // On invalid input, the field's current validation message becomes its
                    // accessibility label, and focus then moves to the field.
                    amountInput.label.textAccessibility.value = amountInput.inputListener.message.value
                    amountInput.requestFocus()
                }
            }
        }

        // Updates both currencies, the field's unit and its currency-specific validators. The
        // field is revalidated only once validation has been switched on, so choosing a currency
        // before any attempt does not trigger validation. Cost sharing stays visible only if it
        // was offered in init and the new payment currency is not instant. valueOf throws for an
        // unknown code.
        getSelectCurrencyDialogSharedModel().onConfirm = { forCurrency, forPaymentCurrency ->
            enteredAmountCurrency.value = forCurrency
            paymentCurrency.value = forPaymentCurrency
            amountInput.unit.value = forCurrency.currencyCode
            amountInput.rules.value = amountRules.validatorsFor(forCurrency)
            if (amountRules.validationEnabled) amountInput.isValid()

            val showCostSharingValue = !AvailableCurrency.valueOf(forPaymentCurrency.currencyCode).instant && showCostSharing
            costSharingInfo.isVisible.value = showCostSharingValue
            costSharingSelector.isVisible.value = showCostSharingValue
        }
        // Read back right after assignment, so this is the same lambda reference that onCleared
        // compares against.
        confirmCallback = getSelectCurrencyDialogSharedModel().onConfirm
    }

    override fun onCleared() {
        super.onCleared()
        val sharedModel = getSelectCurrencyDialogSharedModel()
        // Replaces the callback with a no-op only if it is still this instance's own, so the
        // dialog stops calling into a cleared view model.
        if (sharedModel.onConfirm === confirmCallback) sharedModel.onConfirm = { _, _ -> }
    }

    /**
     * Resolved again on every call. All calls use the same scope ID, so init and the click handler
     * read the same TransferSharedModel scope.
     */
    fun getTransferSharedModel(): TransferSharedModel =
        KoinJavaComponent.getKoin().getOrCreateScope<TransferSharedModel>("TRANSFER_SHARED_MODEL").get()
}
