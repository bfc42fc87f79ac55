/*
 * Click handler that ignores the clicked view and calls requestReconciliation on the shared model
 * with 1.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation

import android.view.View

class ActionOneFClickListener(
    private val model: ReconciliationSharedModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        model.requestReconciliation(1)
    }
}
