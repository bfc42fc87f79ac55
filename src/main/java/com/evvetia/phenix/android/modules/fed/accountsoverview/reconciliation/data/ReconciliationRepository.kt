/*
 * Exposes reconciliation summaries, reconciliation updates and upcoming-operation searches as cold
 * flows over two remote APIs, mapping their responses into domain models. Each method works the
 * same way: it logs a debug marker, turns the API call into a flow, takes its first result and
 * branches on error or success. An error is logged and replaced by a fallback value, null or
 * false, and a success is mapped to domain types. Nothing runs until a caller collects the
 * returned flow, and each collection makes a fresh request that emits exactly one value.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.operation.api.GestionDesDebitsPrevusApi
import com.evvetia.phenix.android.core.api.data.pfm.api.ReconciliationApi
import com.evvetia.phenix.android.core.api.data.pfm.model.UpcomingTransaction
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.FutureOperationModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.ReconciliationRepository as IReconciliationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.models.ReconciliationsModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.models.TransactionPFMModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.models.UpcomingTransactionPFMModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Implements the domain interface imported under an alias, because both types share the same
 * simple name. Apart from the injected logger and the two APIs, it holds no state between calls.
 */
class ReconciliationRepository(
    private val monitor: TechnicalLogger,
    private val reconciliationApi: ReconciliationApi,
    private val gestionDesDebitsPrevusApi: GestionDesDebitsPrevusApi
) : IReconciliationRepository {
    /**
     * Emits null when the call fails or when the success body is null. Otherwise it emits a model
     * whose list may be empty, so callers cannot tell an empty body from a failure by a null check
     * alone.
     */
    override fun fetchSummary(accountId: String): Flow<ReconciliationsModel?> {
        return flow {
            monitor.logD("getTransactionReconciliable")
            // first() suspends until the converted flow yields its first result, and only that
            // result is used.
            val result =
                reconciliationApi.getReconciliableUsingGET(accountId).toFlow().first()

            val reconciliation = when (result) {
                is ApiCallResult.Error -> {
                    // The error is only logged and is not rethrown, so collectors see null instead
                    // of an exception.
                    monitor.logE(result.describe("getTransactionReconcilable"))
                    null
                }
                is ApiCallResult.Success ->
                    result.body?.let {
                        // A missing reconciliationTransactions list becomes an empty list, not
                        // null. A summary is therefore still emitted when the body exists but has
                        // no items.
                        ReconciliationsModel(
                            it.reconciliationTransactions?.mapNotNull { reconciliationItem ->
                                val transaction = reconciliationItem.transaction
                                val upcomingTransactions = reconciliationItem.transactionMatches
                                // Items lacking either side are dropped by mapNotNull. For
                                // example, three items where one has null transactionMatches
                                // produce two models. An empty matches list is not null, so such
                                // an item is kept with no matches.
                                if (transaction == null || upcomingTransactions == null) {
                                    null
                                } else {
                                    // Fields are copied one to one into the domain models, and the
                                    // matches keep their API order.
                                    ReconciliationsModel.ReconciliationModel(
                                        TransactionPFMModel(
                                            amount = transaction.amount,
                                            currency = transaction.currency,
                                            category = transaction.category,
                                            type = transaction.type,
                                            valueDate = transaction.valueDate,
                                            date = transaction.date,
                                            hashtags = transaction.hashtags,
                                            shortLabel = transaction.shortLabel,
                                            categoryLabel = transaction.categoryLabel,
                                            rule = transaction.rule,
                                            id = transaction.id,
                                            spread = transaction.spread,
                                            expectedDate = transaction.expectedDate,
                                            label = transaction.label,
                                            typeCode = transaction.typeCode,
                                            transactionDate = transaction.transactionDate
                                        ),
                                        upcomingTransactions.map { upcomingTransaction ->
                                            UpcomingTransactionPFMModel(
                                                amount = upcomingTransaction.amount,
                                                categoryLabel = upcomingTransaction.categoryLabel,
                                                currency = upcomingTransaction.currency,
                                                id = upcomingTransaction.id,
                                                creationDate = upcomingTransaction.creationDate,
                                                checkNumber = upcomingTransaction.checkNumber,
                                                transactionDate = upcomingTransaction.transactionDate,
                                                valueDate = upcomingTransaction.valueDate,
                                                hashtags = upcomingTransaction.hashtags,
                                                type = upcomingTransaction.type,
                                                shortLabel = upcomingTransaction.shortLabel,
                                                date = upcomingTransaction.date,
                                                rule = upcomingTransaction.rule,
                                                typeCode = upcomingTransaction.typeCode,
                                                spread = upcomingTransaction.spread,
                                                expectedDate = upcomingTransaction.expectedDate,
                                                category = upcomingTransaction.category,
                                                label = upcomingTransaction.label,
                                                lastCheck = upcomingTransaction.lastCheck
                                            )
                                        }
                                    )
                                }
                            } ?: listOf()
                        )
                    }
            }

            // Exactly one value is emitted, after which the flow completes.
            emit(reconciliation)
        }
    }

    /**
     * Sends the given upcoming transaction as the request together with the transaction and
     * account ids, and reports only whether the call succeeded.
     */
    override fun updateTransaction(
        transactionId: Int,
        accountId: String,
        upcomingTransaction: UpcomingTransaction
    ): Flow<Boolean> {
        return flow {
            monitor.logD("updateReconciliable")
            val result =
                reconciliationApi.updateLastCheckDateUsingPUT(
                    transactionId,
                    accountId,
                    upcomingTransaction
                ).toFlow()
                    .first()

            // Any Success counts as true whatever its body holds. An Error is logged and mapped to
            // false rather than thrown.
            val success = when (result) {
                is ApiCallResult.Error -> {
                    monitor.logE(result.describe("updateReconcilable"))
                    false
                }
                is ApiCallResult.Success -> true
            }

            emit(success)
        }
    }

    /**
     * Every filter is optional and is forwarded unchanged, except the account id.
     */
    override fun searchTransactions(
        accountId: String?,
        dateFilter: String?,
        pageIndex: Int?,
        pageSize: Int?,
        minAmount: Int?,
        maxAmount: Int?
    ): Flow<List<FutureOperationModel>?> {
        return flow {
            monitor.logD("getFutureOperation")
            // A null or empty account id is replaced by the literal "me". For example, both null
            // and "" are sent as "me", while "123" is sent unchanged.
            val accountIdPMF = if (accountId.isNullOrEmpty()) "me" else accountId
            val result =
                gestionDesDebitsPrevusApi.getOperationsUsingGET(
                    accountIdPMF,
                    dateFilter,
                    pageIndex,
                    pageSize,
                    minAmount,
                    maxAmount
                ).toFlow()
                    .first()

            // Emits null on error and also on a success with a null body. Otherwise each API item
            // maps to exactly one model, in the same order.
            val operations = when (result) {
                is ApiCallResult.Error -> {
                    monitor.logE(result.describe("getFutureOperation"))
                    null
                }
                is ApiCallResult.Success ->
                    result.body?.map {
                        // Arguments are positional, so they must stay in the order of
                        // FutureOperationModel's constructor parameters. If two adjacent
                        // parameters share a type, reordering them would compile but swap their
                        // values.
                        FutureOperationModel(
                            it.amount,
                            it.category,
                            it.checkNumber,
                            it.creationDate,
                            it.id,
                            it.label,
                            it.lastCheck,
                            it.type
                        )
                    }
            }

            // One list, or null, is emitted per collection, after which the flow completes.
            emit(operations)
        }
    }
}
