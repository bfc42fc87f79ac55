/*
 * Turns a loaded card list into overview items. For an empty list it builds a no-cards information
 * item and, behind feature flags, a discover button and a clickable range link. That list goes
 * through addSnapAndPostItem and is then stored in cards. A non-empty list is passed on without
 * waiting.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.ConfigurationKey
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.FastActionFeature
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewItems
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch

internal suspend fun CardOverviewViewModel.updateCards(list: List<CardModel>) {
    // An empty list builds placeholder items here. A non-empty list is handed to UpdateCardSectionsCoroutine on
    // the main dispatcher.
    if (list.isEmpty()) {
        monitor.logD("updateNoCards")
        // The button is only ever switched on here; nothing in this function hides it again.
        if (configuration.isFeatureEnabled(FastActionFeature.EMPTY_STATE_BUTTON)) {
            discoverButton.isVisible.value = true
        }
        val items = ArrayList<CardOverviewItems>()
        items.add(
            CardOverviewItems.InformationCardItem(
                InformationCardViewData.Basic().apply {
                    text.value = resources.fetchString(R.string.card_overview_no_cards)
                }
            )
        )
        if (configuration.isFeatureEnabled(FastActionFeature.EMPTY_STATE_CARD_DISCOVER_OUR_RANGE)) {
            val arrow = ClickableCardViewData.Arrow().apply {
                message.text.value = resources.fetchString(R.string.card_overview_card_discover_our_range)
                // CARD_DISCOVERING_SECURED chooses between the secured and unsecured range keys;
                // the returned entry may be null.
                val item = configurationRepository.getOutgoingUrl(
                    if (configuration.isFeatureEnabled(FastActionFeature.CARD_DISCOVERING_SECURED)) {
                        ConfigurationKey.DISCOVER_OUR_RANGE_SECURED
                    } else {
                        ConfigurationKey.DISCOVER_OUR_RANGE_UNSECURED
                    }
                )
                onClick = OutgoingUrlClickAction(this@updateCards, item)
                // A null entry leaves the link URL null rather than skipping the item.
                secondaryLabel.url.value = item?.url
            }
            items.add(CardOverviewItems.ClickableBasicCardItem(arrow))
        }
        // Called with the mutable list before that list is assigned to cards.
        addSnapAndPostItem(items)
        cards.value = items
    } else {
        monitor.logD("updateCards")
        // launch returns at once, so updateCards finishes before the sections are built.
        viewModelScope.launch(dispatchers.getMainDispatcher()) { UpdateCardSectionsCoroutine(this@updateCards, list)() }
    }
}
