/*
 * Filters a tab's saving transactions against a search text and refreshes the shared "no
 * transaction" card. Matching runs on the caller's dispatcher, and only the card write switches to
 * the main dispatcher. The long-label checkbox in the shared model decides which label is
 * searched.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums.OperationType
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingTransactionModel
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.mappers.SavingDetailFormatter
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.axabanque.fr.R
import kotlinx.coroutines.withContext

internal class FilterTransactionsCoroutine(
    private val transactions: List<SavingTransactionModel>?,
    private val sharedModel: OperationsSharedModel,
    private val filter: CharSequence?,
    private val transactionType: OperationType
) {
    suspend operator fun invoke(): List<SavingTransactionModel> {
        // A null list returns an empty result without touching the card.
        if (transactions == null) return emptyList()
        // A null checkbox value counts as unchecked.
        val isLongDisplay = sharedModel.showLongCheckbox.checked.value == true
        val result = when {
            filter.isNullOrBlank() -> transactions
            else -> transactions.filter {
                when {
                    // When unchecked, only the short label is searched, and when checked, only the
                    // long one; case is ignored and accents are stripped from the filter.
                    !isLongDisplay && it.shortLabel?.contains(
                        TextHelpers.stripAccents(filter.toString()),
                        ignoreCase = true
                    ) == true -> true
                    isLongDisplay && it.longLabel?.contains(
                        TextHelpers.stripAccents(filter.toString()),
                        ignoreCase = true
                    ) == true -> true
                    // When both amount and currency are present, whitespace is dropped from both
                    // sides, so a filter of "1 000" is compared as "1000".
                    it.amount != null && it.currency != null && run {
                        val amount = CurrencyFormatter.formatCurrency(it.amount, code = it.currency)
                            .filter { c -> !c.isWhitespace() }.toString()
                        val filteredAmount = filter!!.filterNot { c -> c.isWhitespace() }
                        amount.contains(filteredAmount)
                    } -> true
                    else -> {
                        // This is the last resort, reached when no label matched and the amount
                        // check either failed or could not run.
                        val displayedValue = SavingDetailFormatter.formatDisplayValue(it, transactionType)
                        displayedValue != null && displayedValue.contains(filter)
                    }
                }
            }
        }
        withContext(sharedModel.dispatcherService.getMainDispatcher()) {
            // The card shows only when the input had items and none matched: 5 transactions with 0
            // results shows it, while an empty input keeps it hidden.
            val isNoTransactions = result.isNotEmpty() ||
                    transactions.isEmpty()
            sharedModel.noTransactionsCard.value = InformationCardViewData.Basic().apply {
                drawableResId.value = R.attr.uiInfoCardIcon
                text.value = sharedModel.resourcesRepository
                    .fetchString(R.string.saving_overview_detail_search_no_transaction)
                isVisible.value = !isNoTransactions
            }
        }
        return result
    }
}
