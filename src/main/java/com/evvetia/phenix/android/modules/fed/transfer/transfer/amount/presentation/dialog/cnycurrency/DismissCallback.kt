/*
 * Wraps a CNYCurrencyDialog as a no-argument function that dismisses it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency

class DismissCallback(val dialog: CNYCurrencyDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
