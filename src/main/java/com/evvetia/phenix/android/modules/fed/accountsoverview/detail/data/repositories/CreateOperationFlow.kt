/*
 * Posts a planned operation for an account and maps the created operation to an
 * UpcomingTransactionItem, emitted once from a cold flow, so each collection sends a new POST. The
 * caller supplies the idempotency key, which is passed with the request unchanged.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.operation.api.ManageExpenseApi
import com.evvetia.phenix.android.core.api.data.operation.model.FutureOperation
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.OperationMapper
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun createOperationFlow(
    gestionDesDebitsPrevusApi: ManageExpenseApi,
    monitor: TechnicalLogger,
    accountId: String,
    futureOperation: FutureOperation,
    idempotencyKey: String
): Flow<UpcomingTransactionItem?> = flow {
    monitor.logD("createOperation")
    val result = gestionDesDebitsPrevusApi.createOperationUsingPOST(
        accountId,
        futureOperation,
        idempotencyKey
    ).quickCallApi(monitor, "gestionDesDebitsPrevusApi.createOperation failed")

    // quickCallApi yields null when the call failed
    val operationApiModel = result?.body

    // A failed call or an empty body emits null, so collectors get null rather than an error from
    // this code.
    val operation = operationApiModel?.let {
        OperationMapper.toUpcomingTransaction(it)
    }

    emit(operation)
}
