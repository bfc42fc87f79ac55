/*
 * Implements FutureOperationRepository over GestionDesDebitsPrevusApi, covering delete, create and
 * update of upcoming operations. Each method is a cold flow that makes one call when collected and
 * emits one result. Delete reports the outcome as a Boolean, create emits the body string of a
 * successful POST, and update maps the returned FutureOperation to an UpcomingTransactionItem.
 * Delete and update send "me" when clientId is null or empty, while create passes topazeId
 * unchanged.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.operation.api.GestionDesDebitsPrevusApi
import com.evvetia.phenix.android.core.api.data.operation.model.FutureOperation
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.OperationMapper
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.FutureOperationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ManageExpenseRepositoryImpl(
    val gestionDesDebitsPrevusApi: GestionDesDebitsPrevusApi,
    val monitor: TechnicalLogger
) : FutureOperationRepository {

    override fun deleteUpcomingOperation(
        operationId: Int,
        clientId: String?,
        contractNumber: String
    ): Flow<Boolean?> = flow {
        monitor.logD("deleteUpcomingOperation")
        // toFlow().first() suspends until the first ApiCallResult arrives. Unlike the other calls,
        // the error here is handled by the when below rather than by quickCallApi.
        val result = gestionDesDebitsPrevusApi.deleteOperationUsingDELETE(
            operationId,
            if (clientId.isNullOrEmpty()) "me" else clientId,
            contractNumber
        ).toFlow().first()
        // The when covers every ApiCallResult case, so only true or false is emitted, never null. The
        // error is logged before false.
        val response: Boolean? = when (result) {
            is ApiCallResult.Success -> true
            is ApiCallResult.Error -> {
                monitor.logE(result.describe("deleteUpcomingOperation"))
                false
            }
        }
        emit(response)
    }

    override fun addFutureOperation(
        topazeId: String,
        operation: FutureOperation,
        contractNumber: String
    ): Flow<String?> = flow {
        // Unlike delete and update, this method writes no debug log before the call.
        val call = gestionDesDebitsPrevusApi.createOperationUsingPOST(topazeId, operation, contractNumber)
        val response = call.quickCallApi(
            monitor,
            "gestionDesDebitsPrevusApi.createOperationUsingPOST failed"
        )
        // A failed call and a successful call with a null body both emit null.
        emit((response as? ApiCallResult.Success<String>)?.body)
    }

    override fun updateUpcomingOperation(
        operationId: Int,
        clientId: String?,
        operation: FutureOperation,
        contractNumber: String
    ): Flow<UpcomingTransactionItem?> = flow {
        monitor.logD("updateUpcomingOperation")
        // The same clientId fallback as in delete applies. operationId, operation and
        // contractNumber pass through unchanged.
        val call = gestionDesDebitsPrevusApi.updateOperationUsingPUT(
            operationId,
            if (clientId.isNullOrEmpty()) "me" else clientId,
            operation,
            contractNumber
        )
        val response = call.quickCallApi(
            monitor,
            "gestionDesDebitsPrevusApi.updateOperationUsing failed"
        )
        val futureOperation = (response as? ApiCallResult.Success<FutureOperation>)?.body
        // On failure futureOperation is null, so OperationMapper is not called and null is
        // emitted.
        val upcomingTransaction = futureOperation?.let { OperationMapper.toUpcomingTransaction(it) }
        emit(upcomingTransaction)
    }
}
