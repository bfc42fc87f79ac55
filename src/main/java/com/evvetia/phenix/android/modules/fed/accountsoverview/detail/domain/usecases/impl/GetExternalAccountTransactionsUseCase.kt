/*
 * Loads an account's transactions for a date range and returns them newest first, or a failure
 * when the repository yields null. Only the first value of the repository's flow is used, and each
 * transaction's date string is parsed to epoch milliseconds for sorting.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.OperationsInput
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.DateRangeOperationsRepository
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first

class GetExternalAccountTransactionsUseCase(private val externalTransactionsRepository: DateRangeOperationsRepository) :
    SuspendingMapper<OperationsInput, Result<List<TransactionModel>>> {

    override suspend fun transform(input: OperationsInput): Result<List<TransactionModel>> {
        // first() suspends until one emission and then stops collecting; a flow that completes
        // without emitting makes it throw.
        return externalTransactionsRepository
            .observeOperationsBetween(input.accountId, input.dateFrom, input.dateTo)
            .first()
            ?.let {
                Result.Success(it.sortedWith(TransactionDateComparator()))
            } ?: Result.Failure("getTransactions for external account failed")
    }

    // Orders transactions from newest to oldest; missing or unparsable dates compare as null.
    private class TransactionDateComparator : Comparator<TransactionModel> {

        /**
         * The swapped arguments give descending order, and since compareValues ranks null lowest,
         * undated transactions end up after all dated ones.
         */
        override fun compare(t1: TransactionModel, t2: TransactionModel): Int =
            compareValues(t2.date.toTime(), t1.date.toTime())

        private fun String?.toTime(): Long? {
            return if (this == null) {
                null
            } else {
                try {
                    // The quoted Z is matched literally, so the time is read in the formatter's
                    // default zone; text that fails to parse throws, and the catch turns that into
                    // null.
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRANCE).parse(this)?.time
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
