/*
 * Builds the item list for the virtual card homepage from the cards held in a shared
 * CardListState. That state comes from a Koin scope found or created under a fixed ID, so any code
 * using the same ID reads the same lists, and the scope is closed when this model is cleared. The
 * header, the empty-state card and the two section titles are filled once at construction. load()
 * runs on the default dispatcher. It adds a titled section for each non-empty list, with one
 * preview per bitmap emitted for each card. It then posts the finished list and clears isLoading.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.modules.fed.virtualis.VirtualisCoordinator
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardListState
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardRepository
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.HomepageItem
import com.evvetia.phenix.core.designsystem.card.headerInfoBullet.HeaderInfoBulletViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class VirtualisFragmentViewModel(
    private val resourceRepository: ResourceProvider,
    private val realCardsRepository: CardRepository,
    private val coordinator: VirtualisCoordinator,
    private val authenticationConfiguration: AuthenticationConfiguration,
    private val dispatcher: IDispatcherService
) : ViewModel(), KoinComponent {

    val infoText = HeaderInfoBulletViewData().apply {
        text.value = resourceRepository.fetchString(R.string.virtualis_info_virtualis_header)
        drawableResId.value = R.attr.uiLogoVirtualCard
    }

    val infoCardNoCardViewData = InformationCardViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.virtualis_info_not_exist_description)
    }

    val titlePersonalCard = SectionTitleViewData().apply {
        title.text.value = resourceRepository.fetchString(R.string.virtualis_my_cards_title)
        rank.value = SectionTitleViewData.Rank.ONE
    }

    val titleProfessionalCard = SectionTitleViewData().apply {
        title.text.value = resourceRepository.fetchString(R.string.virtualis_my_professional_cards_title)
        rank.value = SectionTitleViewData.Rank.ONE
    }

    /**
     * Looked up from the scope on each read rather than stored, so every access goes through
     * getCardsScope.
     */
    private val realCardsSharedModel: CardListState
        get() = getCardsScope().get()

    /**
     * Reuses the scope already registered under this ID, and creates one qualified by the
     * CardListState type only when none exists.
     */
    fun getCardsScope(): Scope {
        val koin = getKoin()
        val qualifier = TypeQualifier(CardListState::class)
        return koin.getScopeOrNull("RealCardsSharedModel.SCOPE.ID")
            ?: koin.createScope("RealCardsSharedModel.SCOPE.ID", qualifier)
    }

    /**
     * Closes the cards [Scope] when this model is cleared.
     */
    public override fun onCleared() {
        getCardsScope().close()
        super.onCleared()
    }

    val listRealCards = MutableLiveData<List<HomepageItem>>()
    /**
     * Starts as true so observers see a loading state before load posts false.
     */
    val isLoading = MutableLiveData(true)

    init {
        // Visible only when both card lists are empty; this is set once here, and load never
        // changes it.
        infoCardNoCardViewData.isVisible.value =
            realCardsSharedModel.run {
                cards.isEmpty() && filteredCards.isEmpty()
            }
    }

    fun load() {
        // The coroutine runs off the main thread, which is why every LiveData write inside it uses
        // postValue.
        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            isLoading.postValue(true)
            val cardsViewData = mutableListOf<HomepageItem>()

            // The section title goes in before its previews. A card with a null visual code is skipped,
            // but the title stays even if every card is skipped.
            if (realCardsSharedModel.cards.isNotEmpty()) {
                cardsViewData += HomepageItem.SectionTitleItem(
                    viewData = titlePersonalCard
                )
                realCardsSharedModel.cards.forEach {
                    // collect returns only when the flow completes, so cards are handled one after
                    // another. Each bitmap the flow emits adds its own preview, so one card can
                    // yield several items.
                    it.visualCode?.let { cardId ->
                        realCardsRepository.observeCardWithCode(cardId, authenticationConfiguration.efs)
                            .collect { bitmap ->
                                cardsViewData += HomepageItem.CardPreviewItem(
                                    createCardPreview(
                                        it,
                                        resourceRepository,
                                        bitmap,
                                        coordinator::goToDetailCard
                                    )
                                )
                            }
                    }
                }
            }

            // Same steps for the second list, whose section follows the first. Example: cards [A,
            // B with null visualCode] and filteredCards [C] give personal title, A's preview,
            // professional title, C's preview.
            if (realCardsSharedModel.filteredCards.isNotEmpty()) {
                cardsViewData += HomepageItem.SectionTitleItem(
                    viewData = titleProfessionalCard
                )
                realCardsSharedModel.filteredCards.forEach {
                    it.visualCode?.let { cardId ->
                        realCardsRepository.observeCardWithCode(cardId, authenticationConfiguration.efs)
                            .collect { bitmap ->
                                cardsViewData += HomepageItem.CardPreviewItem(
                                    createCardPreview(
                                        it,
                                        resourceRepository,
                                        bitmap,
                                        coordinator::goToDetailCard
                                    )
                                )
                            }
                    }
                }
            }

            // The list is posted once, after every flow has completed, so observers get the whole
            // list rather than partial updates.
            listRealCards.postValue(cardsViewData)

            isLoading.postValue(false)
        }
    }

    companion object {

        private const val EXTENSION = "PNG"
    }
}
