/*
 * Loads the purchases of the card held in a shared Koin-scoped selection state. load runs on the
 * default dispatcher and collects the repository flow for that card through PurchaseListCollector.
 * With no card number, load shows the empty-state information card instead. isLoading and the
 * card's visibility are set with postValue, so they can be updated from the background coroutine.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.virtualis.VirtualisCoordinator
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardRepository
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardSelectionState
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier

internal class PurchaseHistoryViewModel constructor(
    val resourceRepository: ResourceProvider,
    val coordinator: VirtualisCoordinator,
    private val repository: CardRepository,
    val dispatcher: IDispatcherService,
    private val monitor: TechnicalLogger
) : ViewModel(),
    KoinComponent {

    val purchases = MutableLiveData<List<OperationHistoryViewData>>()

    /**
     * Starts as true, so the view shows loading before the first load has run.
     */
    val isLoading = MutableLiveData(true)

    /**
     * Hidden at first; load makes it visible only when no card number is selected.
     */
    val infoCardNoPurchaseViewData = InformationCardViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.virtualis_purchase_history_empty_description)
        isVisible.postValue(false)
    }

    fun refresh() {
        // A second call after data has arrived does nothing.
        if (purchases.value == null) {
            load()
        }
    }

    fun load() {
        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            getRealCardSharedModel().emptyCard.cardNumber?.let { cardId ->
                isLoading.postValue(true)
                // Collection suspends until the flow completes, so isLoading turns false only
                // after that.
                repository.observeCardById(cardId).collect(PurchaseListCollector(this@PurchaseHistoryViewModel))
                isLoading.postValue(false)
            } ?: run {
                // No selected card: show the empty-state information card
                infoCardNoPurchaseViewData.isVisible.postValue(true)
                isLoading.postValue(false)
            }
        }
    }

    fun getRealCardSharedModel(): CardSelectionState {
        // getOrCreateScope returns the existing scope for this id, so every caller shares the same
        // CardSelectionState instance.
        val realCardSharedScope = getKoin().getOrCreateScope(
            "RealCardSharedModel.SCOPE.ID",
            qualifier = TypeQualifier(CardSelectionState::class)
        )
        return realCardSharedScope.get()
    }
}
