/*
 * Wraps the two kinds of entry the popup can show, each tagged with the type code that updateItems
 * switches on: 1 for upcoming and 2 for expenses.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.FutureOperationModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.models.ReconciliationsModel

sealed class ReconciliationItems(open val type: Int) {

    data class UpcomingReconciliationItem(val model: ReconciliationsModel.ReconciliationModel) : ReconciliationItems(1)

    data class ExpensesReconciliationItem(val model: FutureOperationModel) : ReconciliationItems(2)

}
