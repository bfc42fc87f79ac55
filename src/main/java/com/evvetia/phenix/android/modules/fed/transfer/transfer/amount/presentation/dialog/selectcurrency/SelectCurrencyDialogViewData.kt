/*
 * Holds the state and bindings for choosing two currencies: the one the amount is entered in and
 * the one it is paid in. load must run first, since it sets both lateinit currencies and builds
 * each spinner's items with an id-to-currency list that spinner clicks resolve through
 * findCurrencyById. Each pick reruns SelectCurrencyRules, which marks both spinners valid or
 * invalid and sets the error text on the payment spinner. Confirm hands the pair to onConfirm,
 * goes through a CNY dialog first when paying in CNY, or moves accessibility focus to the
 * entered-amount spinner while invalid.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.AvailableCurrency
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules.RuleResult
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules.SelectCurrencyRules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency.CNYCurrencyDialogModel
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import java.util.Currency

class SelectCurrencyDialogViewData(
    private val resourceRepository: ResourceProvider,
    private val coordinator: TransferCoordinator,
    private val selectCurrencyRules: SelectCurrencyRules,
) : KoinComponent {

    private val cnyCurrency = Currency.getInstance(CNY_CURRENCY_CODE)
    /**
     * Pairs of spinner item id and currency, set by load; reading this before load throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var enteredAmountCurrencies: List<Pair<String, Currency>>
    private lateinit var paymentCurrencies: List<Pair<String, Currency>>
    /**
     * Each AvailableCurrency name is passed to Currency.getInstance, so a name that is not a known
     * currency code makes construction throw IllegalArgumentException.
     */
    private val availableCurrencies = AvailableCurrency.values().map { Currency.getInstance(it.name) }

    val description: String =
        resourceRepository.fetchString(R.string.transfer_amount_select_currency_description)

    /**
     * Set by load and by spinner clicks; checkSelectCurrencyRules reads both currencies, so it
     * cannot run before load.
     */
    internal lateinit var enteredAmountCurrency: Currency
    private lateinit var paymentCurrency: Currency

    val enteredAmountCurrencySpinnerButtonViewData = SpinnerButtonViewData().apply {
        title.text.setValue(
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_entered_amount_currency)
        )
        dialogTitle.text.setValue(resourceRepository.fetchString(R.string.transfer_amount_select_currency_spinner_title))
        dialogCancelButtonLabel.text.setValue(
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_cancel_button)
        )
        // A null item is ignored; otherwise its label is announced, its id mapped back to a
        // currency, and the pair rechecked.
        onClickSpinnerItem = (
            { spinnerItem: SpinnerItem? ->
                spinnerItem?.let {
                    accessibilityClickDescription.postValue(it.label)
                    enteredAmountCurrency =
                        findCurrencyById(enteredAmountCurrencies, it.id)
                    checkSelectCurrencyRules()
                }
            }
        )
        accessibilityClickDescription.setValue(
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_accessibility_spinner_button_click)
        )
        dialogAccessibilityItemClickText =
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_accessibility_spinner_item_click)
    }

    val paymentCurrencySpinnerButtonViewData = SpinnerButtonViewData().apply {
        title.text.setValue(
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_payment_currency)
        )
        dialogTitle.text.setValue(resourceRepository.fetchString(R.string.transfer_amount_select_currency_spinner_title))
        dialogCancelButtonLabel.text.setValue(
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_cancel_button)
        )
        onClickSpinnerItem = (
            { spinnerItem: SpinnerItem? ->
                spinnerItem?.let {
                    // The id is looked up in the payment list, not the entered-amount list, since
                    // each spinner's items carry their own ids.
                    paymentCurrency =
                        findCurrencyById(paymentCurrencies, it.id)
                    checkSelectCurrencyRules()
                }
            }
        )
        accessibilityClickDescription.setValue(
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_accessibility_spinner_button_click)
        )
        dialogAccessibilityItemClickText =
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_accessibility_spinner_item_click)
    }

    /**
     * No-op defaults until the owner assigns real handlers.
     */
    var onConfirm: (Currency, Currency) -> Unit = { _: Currency, _: Currency -> }
    var onCancel: () -> Unit = {}

    val cancelButtonViewData = ButtonViewData.Basic().apply {
        text.setValue(resourceRepository.fetchString(R.string.transfer_amount_select_currency_cancel_button))
        textAccessibility.setValue(
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_accessibility_cancel_button)
        )
        onClick = { onCancel() }
    }

    val confirmButtonViewData = ButtonViewData.Basic().apply {
        text.setValue(resourceRepository.fetchString(R.string.transfer_amount_select_currency_confirm_button))
        textAccessibility.setValue(
            resourceRepository.fetchString(R.string.transfer_amount_select_currency_accessibility_confirm_button)
        )
        // isValid is compared to true so a value that was never set counts as invalid.
        onClick = {
            if (enteredAmountCurrencySpinnerButtonViewData.isValid.getValue() == true && paymentCurrencySpinnerButtonViewData.isValid.getValue() == true) {
                // A payment in CNY goes through an extra dialog before confirming
                if (paymentCurrency == cnyCurrency) {
                    // onConfirm is then called only from the CNY dialog's own confirm handler.
                    displayCNYCurrencyDialog()
                } else {
                    onConfirm(enteredAmountCurrency, paymentCurrency)
                }
            } else {
                // With an invalid pair nothing is confirmed; focus returns to the first spinner
                // instead.
                enteredAmountCurrencySpinnerRequestFocus()
            }
        }
    }

    /**
     * Ids come from SpinnerItem itself, so the pair list records each id beside its currency.
     * Example: [EUR, USD] with USD selected gives items EUR (unselected) and USD (selected), plus
     * pairs (id of EUR, EUR) and (id of USD, USD).
     */
    private fun buildSpinnerItems(
        currencies: List<Currency>,
        selectedCurrency: Currency
    ): Pair<List<Pair<String, Currency>>, List<SpinnerItem>> {
        val currenciesData = mutableListOf<Pair<String, Currency>>()
        val spinners =
            currencies.map { currency ->
                SpinnerItem(
                    label = currency.currencyCode,
                    isSelected = selectedCurrency == currency
                ).also {
                    currenciesData.add(it.id to currency)
                }
            }

        return currenciesData.toList() to spinners.toList()
    }

    /**
     * An Error result marks both spinners invalid and shows its message on the payment spinner;
     * Valid marks both valid and clears the message; any other result leaves state as it was.
     */
    internal fun checkSelectCurrencyRules() {
        selectCurrencyRules.isEnteredAmountAndPaymentCurrencySatisfied(
            enteredAmountCurrency = enteredAmountCurrency,
            paymentCurrency = paymentCurrency
        ).also {
            if (it is RuleResult.Error) {
                enteredAmountCurrencySpinnerButtonViewData.isValid.setValue(false)
                paymentCurrencySpinnerButtonViewData.errorMessage.text.setValue(it.errorMessage)
                paymentCurrencySpinnerButtonViewData.isValid.setValue(false)
            } else if (it is RuleResult.Valid) {
                setValidCurrencies()
            }
        }
    }

    private fun displayCNYCurrencyDialog() {
        // The scope id is fixed, so each opening reuses the same scope and replaces the CNY
        // model's previous callbacks.
        val scope = getKoin().getOrCreateScope<CNYCurrencyDialogModel>(CNY_CURRENCY_SHARED_MODEL_SCOPE_ID)
        val cnyCurrencyDialogSharedModel = scope.get<CNYCurrencyDialogModel>()

        cnyCurrencyDialogSharedModel.apply {
            // The lambda reads both currencies when the CNY dialog confirms, not when it is shown.
            onConfirm = { this@SelectCurrencyDialogViewData.onConfirm(enteredAmountCurrency, paymentCurrency) }
            onCancel = { this@SelectCurrencyDialogViewData.onCancel() }
        }
        coordinator.showCnyCurrencyDialog(scopeId = CNY_CURRENCY_SHARED_MODEL_SCOPE_ID)
    }

    private fun enteredAmountCurrencySpinnerRequestFocus() {
        // The announcement joins the selected entered-amount label with the payment spinner's
        // error text, so with EUR selected the error message is read right after "EUR"; with
        // nothing selected the label part is empty.
        enteredAmountCurrencySpinnerButtonViewData.accessibilityClickDescription
            .postValue(
                (
                    enteredAmountCurrencySpinnerButtonViewData.dialogSpinnerItems
                        .firstOrNull { it.isSelected }
                        ?.label ?: ""
                    ) +
                    paymentCurrencySpinnerButtonViewData.errorMessage.text.getValue()
            )

        // Moves focus to the spinner once the announcement text has been queued.
        enteredAmountCurrencySpinnerButtonViewData.requestFocus.invoke()
    }

    // Falls back to the default transfer currency when no entry has the given id
    internal fun findCurrencyById(
        currencies: List<Pair<String, Currency>>,
        id: String
    ): Currency {
        // Every pair is visited and the accumulator is replaced on each id match, so the last
        // match wins. Example: pairs (a, EUR), (b, USD) with id b yields USD; id z yields the
        // default. The default is resolved on every call, so a default string that is not a
        // currency code throws.
        return currencies.foldIndexed(
            initial = Currency.getInstance(
                resourceRepository.fetchString(R.string.transfer_default_currency)
            )
        ) { _, currency, pair ->
            if (pair.first == id) pair.second else currency
        }
    }

    /**
     * Clearing the message uses the empty constant so the error text disappears when the pair is
     * valid.
     */
    private fun setValidCurrencies() {
        enteredAmountCurrencySpinnerButtonViewData.isValid.setValue(true)
        paymentCurrencySpinnerButtonViewData.errorMessage.text.setValue(VALID_ERROR_MESSAGE)
        paymentCurrencySpinnerButtonViewData.isValid.setValue(true)
    }

    /**
     * Marks both spinners valid without consulting the rules, so the first check only happens on
     * the next spinner pick.
     */
    fun load(enteredAmountCurrency: Currency, paymentCurrency: Currency) {
        this.enteredAmountCurrency = enteredAmountCurrency
        buildSpinnerItems(availableCurrencies, enteredAmountCurrency)
            .also {
                enteredAmountCurrencies = it.first
                enteredAmountCurrencySpinnerButtonViewData.dialogSpinnerItems = it.second
            }

        this.paymentCurrency = paymentCurrency
        buildSpinnerItems(availableCurrencies, paymentCurrency)
            .also {
                paymentCurrencies = it.first
                paymentCurrencySpinnerButtonViewData.dialogSpinnerItems = it.second
            }

        setValidCurrencies()
    }

    companion object {
        private const val CNY_CURRENCY_CODE = "CNY"
        private const val VALID_ERROR_MESSAGE = ""
        /**
         * Public so the CNY dialog can open the same scope that displayCNYCurrencyDialog fills.
         */
        const val CNY_CURRENCY_SHARED_MODEL_SCOPE_ID = "CNY_CURRENCY_SHARED_MODEL_SCOPE_ID"
    }
}
