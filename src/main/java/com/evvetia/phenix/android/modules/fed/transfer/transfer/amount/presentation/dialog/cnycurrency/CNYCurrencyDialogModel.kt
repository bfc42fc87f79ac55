/*
 * Holds the text and button state for the CNY currency dialog, all read from string resources when
 * the model is built. Each button first dismisses the dialog, then runs the caller-supplied
 * handler, so callers set onConfirm or onCancel to react to the user's choice.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.axabanque.fr.R

class CNYCurrencyDialogModel(
    private val resourcesRepository: ResourceProvider
) : DsFullScreenDialogSharedModel() {

    /**
     * Both handlers default to no-ops, so an unset handler only leaves the dismiss step on click.
     */
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    init {
        // Fills the inherited title field once, at construction; later resource changes are not
        // picked up.
        text.value = resourcesRepository.fetchString(R.string.transfer_amount_cny_currency_title)
    }

    val body = TextViewData.Implementation().apply {
        text.value = resourcesRepository.fetchString(R.string.transfer_amount_cny_currency_description)
    }
    val cancelButtonViewData = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.transfer_amount_cny_currency_cancel_button)
        textAccessibility.value = resourcesRepository.fetchString(R.string.transfer_amount_cny_currency_accessibility_cancel_button)
        // Dismiss comes before onCancel, so the handler runs after closing has been requested.
        onClick = {
            performDismiss()
            this@CNYCurrencyDialogModel.onCancel()
        }
    }
    val confirmButtonViewData = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.transfer_amount_cny_currency_confirm_button)
        textAccessibility.value = resourcesRepository.fetchString(R.string.transfer_amount_cny_currency_accessibility_confirm_button)
        // Same order as cancel: dismiss first, then the confirm handler.
        onClick = {
            performDismiss()
            this@CNYCurrencyDialogModel.onConfirm()
        }
    }
}
