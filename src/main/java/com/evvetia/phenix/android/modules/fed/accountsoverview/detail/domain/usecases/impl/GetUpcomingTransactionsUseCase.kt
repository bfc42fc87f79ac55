/*
 * Builds the list of upcoming transactions for one account. Card and non-card operations are
 * loaded at the same time on the default dispatcher, and each load takes only the first value its
 * flow emits. If both loads give a list, each card transaction gets the card found by its
 * senderContract, with the card lookups run on the main dispatcher. The result lists card items
 * first and then the others; otherwise a Failure is returned.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.distriaccount.model.UpcomingTransaction
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsFlowRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.OperationsByAccountUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class GetUpcomingTransactionsUseCase(
    private val transactionRepository: OperationsRepository,
    private val cardRepository: OperationsFlowRepository,
    private val dispatcher: IDispatcherService
) : OperationsByAccountUseCase {

    override suspend fun transform(accountId: String): Result<List<UpcomingTransactionItem>> {
        val transactions = mutableListOf<UpcomingTransactionItem>()
        // Both loads are started before either is awaited, so they run at the same time; the
        // awaits then take the card result first and the other result second.
        val cardsOperations = CoroutineScope(dispatcher.getDefaultDispatcher()).async {
            loadUpcomingTransactions(accountId, isCard = true).first()
        }
        val others = CoroutineScope(dispatcher.getDefaultDispatcher()).async {
            loadUpcomingTransactions(accountId, isCard = false).first()
        }
        val cardsTransactions = cardsOperations.await()
        val otherTransactions = others.await()
        // Both lists must be non-null; if either load gives null, the whole call fails, even when
        // the other load has data.
        return if (cardsTransactions != null && otherTransactions != null) {
            // distinct means each card is fetched once, e.g. senderContracts A, A and B give two
            // lookups; items with a null senderContract get no card.
            val cardIds = cardsTransactions?.mapNotNull { it.senderContract }?.distinct()
            cardIds?.map { cardId ->
                CoroutineScope(dispatcher.getMainDispatcher()).async {
                    // Only the first emission of the card's flow is used, so later updates to the
                    // card are not applied.
                    val card = cardRepository.observeAccount(cardId).first()
                    cardsTransactions
                        .filter { it.senderContract == cardId }
                        .forEach {
                            // The item is changed in place, so the card shows on the same objects
                            // that are added to the result below.
                            it.cardModel = card
                        }
                }
            }
                ?.awaitAll()
            transactions.addAll(cardsTransactions.orEmpty())
            transactions
                .addAll(otherTransactions.orEmpty())
            Result.Success(transactions)
        } else {
            Result.Failure("getTransactions failed")
        }
    }

    /**
     * Returns the flow from getOperationsSince, with a start date that depends on isCard and a
     * list of operation families; the caller reads only its first value.
     */
    private fun loadUpcomingTransactions(
        accountId: String,
        isCard: Boolean
    ) = LocalDate
        .now()
        .let { today ->
            // Card operations run until the end of this month, or of next month after the 20th
            val from = if (isCard) {
                // Day 20 still counts as this month, e.g. 20 March gives 31 March at 00:00 UTC.
                if (today.dayOfMonth <= 20) {
                    OffsetDateTime.of(
                        today.withDayOfMonth(today.lengthOfMonth()),
                        LocalTime.MIDNIGHT,
                        ZoneOffset.UTC
                    )
                } else {
                    // The month is moved before reading its length so that it is next month's
                    // length, e.g. after 20 March this gives 30 April.
                    val nextMonth = today.plusMonths(1)
                    OffsetDateTime.of(
                        nextMonth.withDayOfMonth(nextMonth.lengthOfMonth()),
                        LocalTime.MIDNIGHT,
                        ZoneOffset.UTC
                    )
                }
            } else {
                // Non-card operations start five days after today, e.g. 10 March gives 15 March at
                // 00:00 UTC. Today is read in the device's zone and then fixed to UTC.
                OffsetDateTime.of(
                    today,
                    LocalTime.MIDNIGHT,
                    ZoneOffset.UTC
                ).plusDays(5)
            }
            // Card loads ask only for the CARTE family, and the other loads ask for five other
            // families, so no family is requested by both loads.
            if (isCard) {
                transactionRepository
                    .getOperationsSince(
                        accountId,
                        from,
                        listOf(UpcomingTransaction.Family.CARTE.name),
                        null
                    )
            } else {
                transactionRepository
                    .getOperationsSince(
                        accountId,
                        from,
                        listOf(
                            UpcomingTransaction.Family.CREDI.name,
                            UpcomingTransaction.Family.PRLV.name,
                            UpcomingTransaction.Family.PROVI.name,
                            UpcomingTransaction.Family.TARIF.name,
                            UpcomingTransaction.Family.VIR.name
                        ),
                        null
                    )
            }
        }
}
