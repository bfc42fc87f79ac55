/*
 * Loads an external account's transactions for a date range and maps them to TransactionModel
 * items, emitted as one list from a cold flow. The call is turned into a flow and only its first
 * result is taken. An error is logged and emits null, a success with a null body also emits null,
 * and an empty body emits an empty list.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.api.data.externaltransaction.api.ExternalTransactionApi
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.DateRangeOperationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.threeten.bp.OffsetDateTime

internal class ExternalTransactionsRepository(
    private val externalTransactionApi: ExternalTransactionApi
) : DateRangeOperationsRepository {

    override fun observeOperationsBetween(
        accountId: String,
        dateFrom: OffsetDateTime,
        dateTo: OffsetDateTime
    ): Flow<List<TransactionModel>?> {
        return flow {
            QuickMonitorLogging.logD("ExternalTransactionsRepository.getTransactions")
            // There is no try block in this flow, so exceptions from the call or from first reach
            // the collector.
            val result =
                externalTransactionApi.getTransactionsUsingGET(accountId, dateFrom, dateTo)
                    .toFlow().first()

            val list: List<TransactionModel>? = when (result) {
                is ApiCallResult.Error -> {
                    QuickMonitorLogging.logE(result.describe("getTransactions"))
                    null
                }
                is ApiCallResult.Success -> {
                    val transactionApiModels = result.body
                    transactionApiModels?.map {
                        val amount = it.amount
                        // Currency and amount come from the nested amount object and stay null
                        // when that object is missing. The date is the booked date, and the last
                        // positional argument is always false for these transactions.
                        TransactionModel(
                            transactionId = it.transactionId,
                            label = it.label,
                            longLabel = it.longLabel,
                            currency = amount?.currency,
                            amount = amount?.value,
                            date = it.bookedDate,
                            false
                        )
                    }
                }
            }

            emit(list)
        }
    }
}
