/*
 * Click handler that ignores the clicked view and calls requestReconciliation on the shared model
 * with 2.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation

import android.view.View

class ActionTwoFClickListener(
    private val model: ReconciliationSharedModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        model.requestReconciliation(2)
    }
}
