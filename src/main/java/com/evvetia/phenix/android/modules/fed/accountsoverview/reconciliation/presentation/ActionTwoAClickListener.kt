/*
 * Click handler that ignores the clicked view and calls fetchItems on the shared model with 2.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation

import android.view.View

class ActionTwoAClickListener(
    private val model: ReconciliationSharedModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        model.fetchItems(2)
    }
}
