/*
 * Holds the LiveData state shared by the saving detail's operations views: the full and filtered
 * transaction lists, info cards, title, filter and a long-label checkbox. Each checkbox change is
 * forwarded to onShowLongChanged, which stays a no-op until an owner assigns it.
 * filterTransactions hands the work to FilterTransactionsCoroutine, which reads the checkbox state
 * and writes noTransactionsCard.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums.OperationType
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingTransactionModel
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData
import com.axabanque.fr.R

internal class OperationsSharedModel(
    val dispatcherService: IDispatcherService,
    val resourcesRepository: ResourceProvider,
) {
    val transactionsLiveData = MutableLiveData<List<SavingTransactionModel>>()
    val filteredTransactionsLiveData = MutableLiveData<List<SavingTransactionModel>>()
    val visibility = VisibilityViewData.Implementation().apply {
        isVisible.value = false
    }
    val firstInfoCardLiveData = MutableLiveData<InformationCardViewData.Basic>()
    val secondInfoCardLiveData = MutableLiveData<InformationCardViewData.Basic>()
    /**
     * Starts hidden, so no empty-result message shows before the first filter run.
     */
    var noTransactionsCard =
        MutableLiveData(InformationCardViewData.Basic().apply { isVisible.value = false })
    val titleLiveData = MutableLiveData<String>()
    /**
     * Pairs the operation type of a tab with its search text.
     */
    val filterLiveData = MutableLiveData<Pair<OperationType, CharSequence>>()
    val showLongStateLiveData = MutableLiveData(false)
    /**
     * The listener below reads this field on every change, so a callback assigned later still
     * receives later checks.
     */
    var onShowLongChanged: (checked: Boolean) -> Unit = { /* No-op */ }
    val showLongCheckbox = CheckboxViewData().apply {
        // The label text is fetched once, when the model is built.
        text.value = resourcesRepository
            .fetchString(R.string.saving_overview_detail_show_long_label)
        onCheckChangeListener = { onShowLongChanged(it) }
    }

    /**
     * Filters the transactions of a tab against the search text and updates the "no transaction"
     * card.
     */
    suspend fun filterTransactions(
        transactions: List<SavingTransactionModel>?,
        filter: CharSequence?,
        transactionType: OperationType
    ): List<SavingTransactionModel> = FilterTransactionsCoroutine(transactions, this, filter, transactionType).invoke()
}
