/*
 * Backs the currency selection dialog: sets its title and builds the body view data from
 * resources, the transfer coordinator and currency rules. Callers call load with the two current
 * currencies and set onConfirm, which gets the chosen pair after the dialog is dismissed.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules.SelectCurrencyRules
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.axabanque.fr.R
import java.util.Currency

class SelectCurrencyDialogSharedModel(
    resourceRepository: ResourceProvider,
    coordinator: TransferCoordinator
) : DsFullScreenDialogSharedModel() {

    /**
     * Receives the entered-amount currency first, then the payment currency.
     */
    var onConfirm: (Currency, Currency) -> Unit = { _, _ -> }

    val bodyViewData = SelectCurrencyDialogViewData(
        resourceRepository,
        coordinator,
        SelectCurrencyRules(resourceRepository)
    ).apply {
        // Cancel only closes the dialog and reports nothing to the caller.
        onCancel = {
            performDismiss()
        }
        // Forwards both chosen currencies in the same order after dismissing.
        onConfirm = { enteredAmountCurrency, paymentCurrency ->
            performDismiss()
            this@SelectCurrencyDialogSharedModel.onConfirm(enteredAmountCurrency, paymentCurrency)
        }
    }

    init {
        text.value = resourceRepository.fetchString(R.string.transfer_amount_select_currency_title)
    }

    /**
     * Passes both currencies to the body view data unchanged.
     */
    fun load(enteredAmountCurrency: Currency, paymentCurrency: Currency) {
        bodyViewData.load(enteredAmountCurrency, paymentCurrency)
    }
}
