/*
 * Backs the card detail screen. It finds a card by number in the shared card lists, copies it into
 * the shared selection state, fills the preview labels and streams the card image into the
 * preview. Two Koin scopes with fixed ids hold this state, one for the card lists and one for the
 * selected card, so any code that resolves the same ids gets the same objects. The tab pager lists
 * three tabs. Refresh restores the saved tab and installs a listener that records page changes,
 * and pause swaps that listener for a no-op.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.modules.fed.virtualis.VirtualisCoordinator
import com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation.ActiveNumbersFragment
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardListState
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardRepository
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardSelectionState
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.RealCardModel
import com.evvetia.phenix.android.modules.fed.virtualis.createcard.presentation.CreateCardFragment
import com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation.PurchaseHistoryFragment
import com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * KoinComponent supplies getKoin, which the scope getters below use to reach the shared state.
 */
class CardDetailViewModel(
    private val resourceRepository: ResourceProvider,
    private val realCardsRepository: CardRepository,
    private val authenticationConfiguration: AuthenticationConfiguration,
    private val dispatcher: IDispatcherService,
    internal val coordinator: VirtualisCoordinator
) : ViewModel(), KoinComponent {

    companion object {
        private const val EXTENSION = "PNG"
    }

    val sectionTitleViewData: SectionTitleViewData = SectionTitleViewData().apply {
        title.text.setValue(resourceRepository.fetchString(R.string.virtualis_detail_card_title))
        rank.setValue(SectionTitleViewData.Rank.ONE)
    }
    /**
     * Load and loadCardImage post the labels and the image into this object.
     */
    var cardPreviewViewData = CardPreviewViewData()
    /**
     * The item order fixes the page positions stored as selectedIndex: 0 is create card, 1 is
     * active numbers and 2 is purchase history.
     */
    val tabListViewData = TabPagerViewData().apply {
        items.setValue(
            listOf(
                TabPagerItemViewData()
                    .apply {
                        text.setValue(
                            resourceRepository.fetchString(
                                R.string.virtualis_tab_added_new_card_header
                            )
                        )
                        fragment.setValue(CreateCardFragment::class.java)
                    },
                TabPagerItemViewData()
                    .apply {
                        text.setValue(
                            resourceRepository.fetchString(
                                R.string.virtualis_tab_cards_virtual_active_header
                            )
                        )
                        fragment.setValue(ActiveNumbersFragment::class.java)
                    },
                TabPagerItemViewData()
                    .apply {
                        text.setValue(
                            resourceRepository.fetchString(
                                R.string.virtualis_tab_purchase_history_header
                            )
                        )
                        fragment.setValue(PurchaseHistoryFragment::class.java)
                    }
            )
        )
    }

    /**
     * Starts true, so the screen shows loading until load finishes.
     */
    val isLoading = MutableLiveData(true)

    fun load(idRealCard: String) {
        // Runs on the default dispatcher, which is why every LiveData update inside uses
        // postValue.
        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            isLoading.postValue(true)

            val currentRealCardsSharedModel = realCardsSharedModel
            // The filtered list is searched first, and the full list only when no filtered card
            // has that number. When numbers are duplicated, the first match wins.
            val card = currentRealCardsSharedModel.filteredCards.firstOrNull {
                it.cardNumber == idRealCard
            } ?: currentRealCardsSharedModel.cards.firstOrNull {
                it.cardNumber == idRealCard
            }

            if (card != null) {
                // Fields are copied into the existing emptyCard object rather than replacing it,
                // so anyone holding that object sees the new values.
                realCardSharedModel.emptyCard.apply {
                    visualCode = card.visualCode
                    numberMasked = card.numberMasked
                    realCardType = card.realCardType
                    cardType = card.cardType
                    ownerName = card.ownerName
                    cardNumber = card.cardNumber
                    complexLabel = card.complexLabel
                }

                cardPreviewViewData.run {
                    // A missing label or owner is shown as empty text.
                    identifier.text.postValue(card.complexLabel ?: "")
                    label.text.postValue(card.ownerName ?: "")
                    displayedIdentifier.text.postValue(
                        resourceRepository.fetchString(
                            R.string.virtualis_number_card, card.numberMasked.orEmpty()
                        )
                    )
                }
                // Collecting the image flow suspends this coroutine, so loading stays true until
                // the flow completes.
                loadCardImage(card)
            } else {
                // Navigation to the error screen runs on the main dispatcher, as a child of the
                // loading coroutine.
                launch(dispatcher.getMainDispatcher()) {
                    coordinator.goToSmi("Can't found Real Card")
                }
            }
            // This is also reached when no card matched, because the navigation above is launched
            // and not awaited.
            isLoading.postValue(false)
        }
    }

    /**
     * Every image the repository emits for the card's visual code, with the configured efs value,
     * is posted to the preview.
     */
    private suspend fun loadCardImage(card: RealCardModel) {
        // A card without visual code posts no image and returns at once.
        card.visualCode?.let {
            realCardsRepository.observeCardWithCode(
                it,
                authenticationConfiguration.efs
            ).collect { image ->
                cardPreviewViewData.image.postValue(image)
            }
        }
    }

    /**
     * Each access calls the scope getter again, so the state is resolved anew after the fragment
     * closes the scope.
     */
    val realCardSharedModel: CardSelectionState
        get() = scopeRealCardSharedModel.get()
    val realCardsSharedModel: CardListState
        get() = scope.get()

    val scope: Scope
        get() {
            val scopeID = "RealCardsSharedModel.SCOPE.ID"
            return getKoin().getOrCreateScope<CardListState>(scopeID)
        }
    val scopeRealCardSharedModel: Scope
        get() {
            val scopeID = "RealCardSharedModel.SCOPE.ID"
            return getKoin().getOrCreateScope<CardSelectionState>(scopeID)
        }

    fun pause() {
        QuickMonitorLogging.logD("pause")
        // The no-op stops page changes made while paused from overwriting selectedIndex.
        tabListViewData.onPageChange = { _, _ -> }
    }

    fun refresh() {
        QuickMonitorLogging.logD("refresh")
        //restore last selected tab
        val selected = tabListViewData.selected.value
        val selectedRealCard = realCardSharedModel.selectedIndex
        // The tab is only set when it is unset or differs. For example, a null selection with
        // selectedIndex 2 sets 2, while equal values leave it untouched.
        if (selected == null || selected != selectedRealCard) {
            tabListViewData.selected.setValue(realCardSharedModel.selectedIndex)
        }

        // Every later page change is stored as selectedIndex, and the next refresh restores it.
        tabListViewData.onPageChange = { position, _ ->
            realCardSharedModel.selectedIndex = position
        }
    }

}
