/*
 * Builds the list of recorded transactions for one account and date range. It loads them from the
 * repository, sorts them newest first and, when categorization is enabled, attaches category,
 * metadata and spreadable-payment details to each one. The feature checks work independently. One
 * decides whether `flag` is set, which gates the category tree and the batched metadata requests.
 * The other decides whether contracts and spreadable payments are fetched. Each returned
 * TransactionModel is the object the repository supplied, changed in place, and its
 * categoryActivated mirrors `flag`.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.DatePattern
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule.FunctionalModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.CategoriesTreeModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.MetadataModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.SpreadablePaymentModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.OperationsInput
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.AccountOperationsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import java.util.Date

internal class GetRecordedTransactionsUseCase(
    val transactionRepository: OperationsRepository,
    val configuration: AccountsOverviewConfiguration,
    val dispatcher: IDispatcherService,
    val monitor: TechnicalLogger
) : AccountOperationsUseCase {

    override suspend fun transform(input: OperationsInput): Result<List<TransactionModel>?> {
        // A missing personId ends the call with a bare failure before any repository access, and a
        // null first emission of the range query fails with a message.
        val ownerId = input.personId ?: return Result.Failure()
        val transactions =
            transactionRepository.observeOperationsInRange(
                input.accountId,
                ownerId,
                input.dateFrom,
                input.dateTo
            ).first()
                ?: return Result.Failure("getTransactions failed")
        val recordedTransactions =
            transactions.sortedWith(TransactionDateComparator())
        var metadataList: List<MetadataModel> = mutableListOf()
        val spreadablePaymentModels: MutableList<SpreadablePaymentModel> = mutableListOf()
        // Stays false unless categorization is enabled and the input allows the category role; a
        // null last emission also leaves it false.
        var flag = false
        if (configuration.isFeatureEnabled(FunctionalModule.CATEGORIZATION) && input.isRoleCategoryAllowed) {
            flag =
                transactionRepository.observeBalance(input.accountId).last()?.value ?: false

        }
        if (configuration.isFeatureEnabled(
                FunctionalModule.CATEGORIZATION
            )
        ) {
            val contracts = transactionRepository.getContracts(input.accountId).first() ?: listOf()
            // Spreadable payments are only fetched when the first contract has the status code "00"
            if (contracts.isNotEmpty() && contracts[0].state == "00") {
                transactionRepository.observeAccountOperations(contracts.first().id ?: "").first()
                    ?.let { spreadablePaymentModels.addAll(it) }
            }
        }
        val categoriesTreeModel =
            if (flag) transactionRepository.observeAccounts().last()
            else null

        if (flag) {
            // Transaction ids are sent in batches of 33, each in its own coroutine on the default
            // dispatcher, so 70 transactions give batches of 33, 33 and 4. awaitAll keeps the
            // batch order and fails if any batch fails, and a null id is sent as an empty string.
            val result = recordedTransactions
                .chunked(33)
                .map {
                    CoroutineScope(dispatcher.getDefaultDispatcher()).async {
                        transactionRepository.addOperations(
                            ownerId,
                            input.accountId,
                            ArrayList(it.map { transaction ->
                                transaction.transactionId ?: ""
                            })
                        ).first()
                    }
                }
                .awaitAll()
            // Null batch results and null entries are dropped, so a transaction without metadata
            // simply gets none.
            metadataList = result.filterNotNull().flatMap { it.filterNotNull() }
        }
        monitor.logD(message = "Result Success")

        return Result.Success(recordedTransactions.map { transactionModel ->
            val metadataModel = metadataList
                .singleOrNull { metadataModel -> metadataModel.transactionId == transactionModel.transactionId }

            // The family is picked by the first character of the metadata categoryId, then the son
            // with that exact code. For categoryId "12" that is the family whose code starts with
            // "1" and its son "12". If no son matches, a CategoryModel is built from the family's
            // own code and label.
            val categoryModel =
                metadataModel?.takeIf {
                    categoriesTreeModel?.categories != null
                }?.run {
                    categoriesTreeModel?.categories
                        ?.singleOrNull {
                            it?.code?.firstOrNull() == this.categoryId?.firstOrNull()
                        }?.let { categoryFamilyModel ->
                            categoryFamilyModel.sons.singleOrNull {
                                it.code == this.categoryId
                            } ?: CategoriesTreeModel.CategoryFamilyModel.CategoryModel(
                                code = categoryFamilyModel.code,
                                label = categoryFamilyModel.label
                            )
                        }
                }
            monitor.logD(message = "Result Success category= $categoryModel")

            // A payment matches when its label equals either transaction label and the amounts are
            // equal. Its date, read as epoch milliseconds and formatted with the server date
            // pattern, must also equal the transaction date string. More than one match also
            // yields null.
            val spreadablePaymentModel =
                spreadablePaymentModels
                    .singleOrNull { spreadablePaymentModel ->
                        (spreadablePaymentModel.label == transactionModel.label || spreadablePaymentModel.label == transactionModel.longLabel)
                                && spreadablePaymentModel.amount == transactionModel.amount
                                && spreadablePaymentModel.date?.let { date ->
                            DateFormatter.formatDate(
                                DatePattern.SERVER_DATE.pattern,
                                Date(date.toLong())
                            )
                        } == transactionModel.date
                    }

            monitor.logD(message = "Result Success spreadablePayment= $spreadablePaymentModel")
            monitor.logD(message = "Result Success transaction= $transactionModel")
            transactionModel.category = categoryModel
            transactionModel.metadata = metadataModel
            transactionModel.categoryActivated = flag
            transactionModel.spreadablePayment = spreadablePaymentModel
            transactionModel
        })
    }
}
