/*
 * Requests the account's transactions for the past year, converts each one into a
 * SavingTransactionModel and emits the resulting list into the collector. The range runs from
 * midnight UTC one year ago to midnight UTC today, and the list is null when the call gives no
 * result or no body.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingTransactionModel
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

internal class GetPastTransactionsFlow(
    private val repository: SavingDetailRepositoryImpl,
    private val accountNumber: String,
) {
    suspend operator fun invoke(collector: FlowCollector<List<SavingTransactionModel>?>) {
        repository.monitor.logD("getPastTransactions")
        // The date is read in the device's default zone, then paired with midnight at offset UTC,
        // so both bounds fall exactly on a UTC midnight.
        val date = LocalDate.now()
        val endDate = OffsetDateTime.of(
            date,
            LocalTime.MIDNIGHT,
            ZoneOffset.UTC
        )
        // Built the same way as the end bound and then moved back one year, so the window spans
        // one calendar year.
        val startDate = OffsetDateTime.of(
            date,
            LocalTime.MIDNIGHT,
            ZoneOffset.UTC
        ).minusYears(1)
        val call = repository.distriAccountApi.getTransactionsUsingGET(
            accountNumber,
            dateFrom = startDate,
            dateTo = endDate
        )
        // Fields are copied in constructor order: label, long label, currency, amount, date. An
        // empty body gives an empty list, which differs from the null emitted when no body is
        // present.
        val transactions = call.quickCallApi(repository.monitor, "getPastTransactions")
            .let { callResult ->
                callResult?.body?.map { transaction ->
                    SavingTransactionModel(
                        transaction.label,
                        transaction.longLabel,
                        transaction.currency,
                        transaction.amount,
                        transaction.transactionDate
                    )
                }
            }
        collector.emit(transactions)
    }
}
