/*
 * Exposes remote banking endpoints as Kotlin flows of domain models, implementing
 * OperationsRepository. Each fetching method builds a cold flow that logs a debug tag, calls one
 * endpoint, passes the call through quickCallApi with the shared logger and a failure message,
 * then maps every body element into a domain model and emits one value. A null result or missing
 * body is emitted as null rather than as an empty list. The balance, accounts and contracts
 * methods delegate to the helpers getCategorizationActivated, getCategories and getContractsFlow.
 * No mutable state is kept, so the methods can be called in any order.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.monrythme.api.MonRythmeApi
import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationCategoriesApi
import com.evvetia.phenix.android.core.api.data.pfm.api.PFMFeatureFlippingApi
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.MetadataModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.SpreadablePaymentModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.getContracts as getContractsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.OffsetDateTime

/**
 * The APIs and the logger come in through the constructor and are never reassigned; the same
 * logger is handed to every quickCallApi call.
 */
class TransactionRepositoryImpl(
    internal val pfmFeatureFlippingApi: PFMFeatureFlippingApi,
    internal val categoriesApi: CategorisationCategoriesApi,
    private val distriAccountApi: DistriAccountApi,
    internal val monRythmeApi: MonRythmeApi,
    internal val monitor: TechnicalLogger
) : OperationsRepository {
    /**
     * Delegates to getCategorizationActivated, passing the contract number as the client id and
     * the fixed feature code "budget".
     */
    override fun observeBalance(contractNumber: String) =
        getCategorizationActivated(
            clientId = contractNumber,
            featureCode = "budget"
        )

    /**
     * The flow is cold, so nothing is requested until it is collected, and each new collection
     * repeats the call.
     */
    override fun observeAccountOperations(accountId: String): Flow<List<SpreadablePaymentModel>?> =
        flow {
            monitor.logD("getSpreadablePayments")
            // The safe calls on the result and on body make the emitted value null when either is
            // null; an empty body gives an empty list.
            emit(
                monRythmeApi.getSpreadablePaymentUsingGET(accountId)
                    .quickCallApi(
                        monitor = monitor,
                        errorToLog = "monRythmeApi.getSpreadablePaymentUsingGET failed"
                    )
                    ?.body?.map { s ->
                        SpreadablePaymentModel(
                            s.amount,
                            s.contractId,
                            s.date,
                            s.id,
                            s.label
                        )
                    }
            )
        }

    /**
     * Delegates to getCategories and ignores no arguments, since it takes none.
     */
    override fun observeAccounts() =
        getCategories()

    /**
     * Emits the person's transactions between dateFrom and dateTo, which are passed unchanged to
     * the endpoint.
     */
    override fun observeOperationsInRange(
        accountId: String,
        personId: String?,
        dateFrom: OffsetDateTime,
        dateTo: OffsetDateTime
    ): Flow<List<TransactionModel>?> = flow {
        monitor.logD("getTransactions")
        // A null personId is sent as "me", so a call with only accountId and the two dates asks
        // for the default person's transactions.
        emit(
            distriAccountApi.getPersonTransactionsUsingGET(
                accountId = accountId,
                personId = personId ?: "me",
                dateFrom = dateFrom,
                dateTo = dateTo
            ).quickCallApi(
                monitor = monitor,
                errorToLog = "distriAccountApi.getPersonTransactionsMetadatasUsingGET failed"
            )
                ?.body?.map { s ->
                    TransactionModel(
                        s.id,
                        s.label,
                        s.longLabel,
                        s.currency,
                        s.amount,
                        s.transactionDate
                    )
                }
        )
    }

    /**
     * Despite its name, this fetches the metadata for the transaction ids in list and adds
     * nothing; personId is required here, with no "me" fallback.
     */
    override fun addOperations(
        personId: String,
        accountId: String,
        list: ArrayList<String>
    ): Flow<List<MetadataModel>?> = flow {
        monitor.logD("getMetadatas")
        // In the mapping below, a null check from the response becomes false, while every other
        // field is copied as received.
        emit(
            distriAccountApi.getPersonTransactionsMetadatasUsingGET(
                accountId = accountId,
                personId = personId,
                transactionIds = list
            ).quickCallApi(
                monitor = monitor,
                errorToLog = "distriAccountApi.getPersonTransactionsMetadatasUsingGET failed"
            )
                ?.body?.map { s ->
                    MetadataModel(
                        customCategoryLabel = s.customCategoryLabel,
                        check = s.check ?: false,
                        legacyCategory = s.legacyCategory,
                        categoryId = s.categoryId,
                        htags = s.htags,
                        highlight = s.highlight,
                        transactionId = s.transactionId
                    )
                }
        )
    }

    /**
     * Emits the account's contracts, or null when there is no result.
     */
    override fun getContracts(accountId: String) = getContractsFlow(accountId)

    /**
     * time is sent as dateTo, so results run up to that moment; list is sent as the families
     * filter and may be null.
     */
    override fun getOperationsSince(
        accountId: String,
        time: OffsetDateTime,
        list: List<String>?,
        personId: String?
    ): Flow<List<UpcomingTransactionItem>?> = flow {
        monitor.logD("getUpcomingTransactions")
        emit(
            distriAccountApi.getPersonUpcomingTransactionsUsingGET(
                accountId = accountId,
                personId = personId ?: "me",
                dateTo = time,
                families = list
            ).quickCallApi(
                monitor = monitor,
                errorToLog = "distriAccountApi.getUpcomingTransactions failed"
            )
                ?.body?.map {
                    // CustomerFuturesInfo is always built: when customerFuturesTransactions is
                    // null, every one of its five fields is null instead of the info itself.
                    UpcomingTransactionItem(
                        label = it.label,
                        currency = it.currency,
                        amount = it.amount,
                        purchaseDate = it.purchaseDate,
                        family = it.family,
                        expectedDate = it.expectedDate,
                        customerFuturesTransactions = UpcomingTransactionItem.CustomerFuturesInfo(
                            id = it.customerFuturesTransactions?.id,
                            creationDate = it.customerFuturesTransactions?.creationDate,
                            lastCheckedDate = it.customerFuturesTransactions?.lastCheckedDate,
                            type = it.customerFuturesTransactions?.type,
                            checkNumber = it.customerFuturesTransactions?.checkNumber
                        ),
                        senderContract = it.senderContract
                    )
                }
        )
    }
}
