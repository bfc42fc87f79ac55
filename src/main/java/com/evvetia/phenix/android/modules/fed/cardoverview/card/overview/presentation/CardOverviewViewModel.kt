/*
 * Holds the card overview screen state. loadCards takes the first value of the repository's card
 * flow off the main thread, then on the main dispatcher publishes one of two lists to cards, which
 * the fragment observes. A null value gives a single information card, and any other value gives
 * the list built by updateCards. refreshBankingState reads two flags from the common repository
 * only when its feature is enabled. handleAction routes a fast-action id to a navigation or block
 * call, and addSnapAndPostItem appends the snap-and-post section when that feature is on.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CardsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.core.functionalcatalog.modules.SnapAndPostTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardCommonRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.FastActionId
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.domain.CardOverviewRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewItems
import com.evvetia.phenix.android.modules.fed.cardoverview.CardOverviewCoordinator
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CardOverviewViewModel(
  val resources: ResourceProvider,
  val monitor: TechnicalLogger,
  val coordinator: CardOverviewCoordinator,
  val cardOverviewRepository: CardOverviewRepository,
  val cardCommonRepository: CardCommonRepository,
  val dispatchers: IDispatcherService,
  val configuration: CardsOverviewConfiguration,
  val coreConfiguration: CoreConfiguration,
  val configurationRepository: CardOverviewModuleCatalog.ConfigurationRepository,
) : ViewModel() {

  internal val cards = MutableLiveData<List<CardOverviewItems>>()
  var isInitialLoad = true
  /**
   * Both flags default to true and keep that value while the banking switch feature is disabled,
   * because refreshBankingState then returns before reading.
   */
  var isBankingStateEnabled = true
  var isCheckEnabled = true

  internal val placeholderState = CardOverviewComparator(0)
  internal val itemUpdater = CardSortComparator(0)

  // region public LiveData property
  val isVisibleLiveData = MutableLiveData(false)
  // endregion

  val discoverButton = ButtonViewData.Basic().apply {
    text.value = resources.fetchString(R.string.card_overview_card_discover_our_cards)
    isVisible.value = false

    with(
      configurationRepository.getOutgoingUrl(
        key = CardOverviewModuleCatalog.ConfigurationKey.DISCOVER_OUR_RANGE_UNSECURED
      )
    ) {
      // The repository result may be null. In that case url becomes null, and the click handler
      // still receives that null entry.
      onClick = { coordinator.openConfiguredUrl(this) }
      url.value = this?.url
    }
  }

  /**
   * Set by the fragment in bindViewModels and null until then, so callers must invoke it with a
   * null check.
   */
  var showToastMessage: ((String) -> Unit)? = null

  fun loadCards() {
    // first() suspends until the flow's first value and then cancels collection. The LiveData is
    // written only from launches on the main dispatcher.
    viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
      cardOverviewRepository.getCards().first().also {
        if (it == null) viewModelScope.launch(dispatchers.getMainDispatcher()) {
          // A null result, from a failed or empty response, shows one default information card in
          // place of the list.
          cards.value = listOf(CardOverviewItems.InformationCardItem(InformationCardViewData.Basic()))
        } else viewModelScope.launch(dispatchers.getMainDispatcher()) {
          // The personal and proxy sections, whose cards open their detail, then the snap and post
          // entries; no card gives the no-card items.
          updateCards(it)
          // Cleared only after a successful load, so a failed load leaves it true; queued after the
          // list that updateCards builds on this dispatcher, which reads it.
          launch { isInitialLoad = false }
        }
      }
    }
  }

  /**
   * Suspends for one value from each flow in turn, so the options flag is read only after the
   * banking state arrives. When the feature check is false, both flags are left untouched.
   */
  internal suspend fun refreshBankingState() {
    if (!configuration.isFeatureEnabled(CardOverviewModuleCatalog.FastActionFeature.SHOULD_CHECK_BANKING_SWITCH)) {
      return
    }
    isBankingStateEnabled = cardCommonRepository.getBankingState().first()
    isCheckEnabled = cardCommonRepository.getIsAvailableCardsOptions().first()
  }

  internal fun handleAction(
    itemId: Int,
    action: CardModel,
  ) {
    // An id matching no FastActionId.androidId gives null, which falls to the else branch and
    // throws.
    val actionItemId = FastActionId.values().firstOrNull { it.androidId == itemId }
    when (actionItemId) {
      // The block toggle is launched on the default dispatcher. The other actions run on the calling
      // thread.
      FastActionId.SHOW_CODE -> viewModelScope.launch(dispatchers.getDefaultDispatcher()) { blockCard(action) }
      FastActionId.ACTIVATE_3D_SECURE,
      FastActionId.ACTIVATE_PAYMENT_ABROAD,
      -> coordinator.navigator.unimplemented()
      // The card id is passed as a string, whereas the transactions action uses detailId instead.
      FastActionId.UPDATE_PLAFONDS -> coordinator.openCeilingCard(action.id.toString())
      // Credit opens the transfer module with no arguments, whichever card triggered it.
      FastActionId.CREDIT -> coordinator.navigator.navigateTo(
        CardOverviewModuleCatalog.Source,
        TransferModule.TransferTarget.TRANSFER,
        emptyMap<String, Any>()
      )
      FastActionId.TRANSACTIONS -> coordinator.navigateToCardDetail(action.detailId)
      else -> throw IllegalStateException("$actionItemId ($itemId) not managed here")
    }
  }

  /**
   * Mutates the caller's list in place, adding two rows in order: a rank-one title, then an arrow
   * card that opens the snap and post overview. Nothing is added when the feature is off.
   */
  internal fun addSnapAndPostItem(list: ArrayList<CardOverviewItems>) {
    if (configuration.isFeatureEnabled(CardOverviewModuleCatalog.FastActionFeature.SNAP_AND_POST)) {
      list.add(
        CardOverviewItems.SectionTitleItem(
          viewData = SectionTitleViewData().apply {
            title.text.value = resources.fetchString(R.string.card_overview_check_title)
            rank.value = SectionTitleViewData.Rank.ONE
          },
        ),
      )
      list.add(
        CardOverviewItems.ClickableBasicCardItem(
          viewData = ClickableCardViewData.Arrow().apply {
            message.text.value = resources.fetchString(R.string.card_overview_check_snap_and_post_subtitle)
            onClick = {
              coordinator.navigator.navigateTo(
                CardOverviewModuleCatalog.Source,
                SnapAndPostTarget.OVERVIEW,
                emptyMap<String, Any>()
              )
            }
          },
        ),
      )
    }
  }
}
