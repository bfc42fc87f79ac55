/*
 * Click handler that ignores the clicked view and asks the shared model to refresh its items.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation

import android.view.View

class DismissClickListener(
    private val model: ReconciliationSharedModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        model.updateItems()
    }
}
