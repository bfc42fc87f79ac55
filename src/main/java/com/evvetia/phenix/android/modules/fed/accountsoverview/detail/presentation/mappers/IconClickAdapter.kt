/*
 * Adapts a TransactionClickAction into a View callback; the clicked view is ignored.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers

import android.view.View

class IconClickAdapter(
    private val action: TransactionClickAction
) : (View) -> Unit {
    override fun invoke(view: View) = action.invoke()
}
