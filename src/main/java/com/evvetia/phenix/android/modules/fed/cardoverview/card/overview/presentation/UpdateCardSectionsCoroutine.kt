/*
 * Builds the card overview list from card models and publishes it through the view model. Personal
 * cards become card summaries in one sorted section. Cards with ownership type 3 that pass a
 * status and amount filter become summaries grouped by client name, with each group shown as one
 * cell under a second section. Feature flags and view model state, read once at the start, shape
 * every summary's action bar, clickability and balance display. The finished list goes to
 * addSnapAndPostItem and then into the cards value, in that order.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.presentation.createCardSumUp
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewItems
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.CardDetailArguments.FED_CARD_DETAIL_ID
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.FastActionFeature
import com.evvetia.phenix.core.designsystem.card.cardSumUpGroup.CardSumUpGroupCellViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import java.math.BigDecimal

internal class UpdateCardSectionsCoroutine(
        val viewModel: CardOverviewViewModel,
        val cards: List<CardModel>
) {

    @Suppress("NestedBlockDepth")
    operator fun invoke() {
        // Holds section titles and items in display order. If no card passes either filter it
        // stays empty and is still posted.
        val result = arrayListOf<CardOverviewItems>()
        val isFastActionEnabled = this.viewModel.configuration.isFeatureEnabled(FastActionFeature.FAST_ACTION_BAR)
        // Clicking a virtual card needs both the feature flag and the view model's check flag.
        val isFastActionVirtualisEnabled = this.viewModel.configuration
                .isFeatureEnabled(FastActionFeature.FAST_ACTION_BAR_VIRTUALIS) && this.viewModel.isCheckEnabled

        val isFastActionCielingEnabled = this.viewModel.configuration
                .isFeatureEnabled(FastActionFeature.FAST_ACTION_BAR_CEILING)

        // Personal cards lose their input order when they are sorted at the end with the view
        // model's placeholderState comparator.
        val personnalCards = cards
                .filter {
                    return@filter it.isPersonal()
                }
                .map {
                    // A personal card is clickable only when the virtualis flag is on and the card
                    // is virtual. For example, a physical card gets canClickOnCard false even with
                    // the flag on.
                    val item = it.createCardSumUp(
                            res = this.viewModel.resources,
                            coreConfiguration = this.viewModel.coreConfiguration,
                            onActivateClick = { card ->
                                this.viewModel.coordinator
                                        .activateCard(card.cardId)
                            },
                            actionBarVisibility = isFastActionEnabled && it.hasFastActions(),
                            canClickOnCard = isFastActionVirtualisEnabled &&
                                    it.isVirtual,
                            canDisplayBalance = isFastActionCielingEnabled,
                            onFastActionClick = { action, card ->
                                this.viewModel
                                        .handleAction(card, action)
                            },
                            canActionBarDisplayAllAvailableActions = this.viewModel.isBankingStateEnabled,
                            canActivateCard = this.viewModel.isInitialLoad
                    )

                    // Only summaries that report clickable as true get a handler; a null or false
                    // value leaves onClick untouched.
                    if (item.clickable.getValue() == true) {
                        // The card id is read when the click happens. A null id makes the click do
                        // nothing instead of opening the detail screen.
                        item.onClick = {
                            item.cardId.getValue()?.let { cardId ->
                                this.viewModel.coordinator.router
                                        .show(CardDetailFragment::class.java, mapOf(FED_CARD_DETAIL_ID to cardId))
                            }
                        }
                    }

                    item
                }.sortedWith(this.viewModel.placeholderState)

        val proxiesAccountCards = cards
                .filter {
                    // Example: a status 4 card with pendingAmount null and reservedAmount 12.50 is
                    // kept, because 12.50 compared with zero gives 1. If both amounts are null or
                    // zero, the card is dropped. BigDecimal.compareTo ignores scale, so 0.00
                    // counts as zero.
                    if (it.ownershipType == 3) {
                        // Status 1 is always listed; statuses 3 to 6 only with a non-zero pending or reserved amount
                        return@filter when (it.status) {
                            1 -> true
                            3, 4, 5, 6 -> {
                                (it.pendingAmount?.compareTo(BigDecimal.valueOf(0)) ?: 0) != 0 ||
                                        (it.reservedAmount?.compareTo(BigDecimal.valueOf(0)) ?: 0) != 0
                            }
                            else -> false
                        }
                    }
                    // Any ownership type other than 3 is excluded.
                    return@filter false
                }.map {

                    // Unlike personal cards, clickability here depends only on the virtualis flag
                    // and not on whether the card is virtual.
                    val item = it.createCardSumUp(
                            res = this.viewModel.resources,
                            coreConfiguration = this.viewModel.coreConfiguration,
                            onActivateClick = { card ->
                                this.viewModel.coordinator
                                        .activateCard(card.cardId)
                            },
                            actionBarVisibility = isFastActionEnabled && it.hasFastActions(),
                            canClickOnCard = isFastActionVirtualisEnabled,
                            canDisplayBalance = isFastActionCielingEnabled,
                            onFastActionClick = { action, card ->
                                this.viewModel
                                        .handleAction(card, action)
                            },
                            canActionBarDisplayAllAvailableActions = this.viewModel.isBankingStateEnabled,
                            canActivateCard = this.viewModel.isInitialLoad
                    )

                    // The detail handler is set on every proxy summary, whatever its clickable
                    // value.
                    item.onClick = {
                        item.cardId.getValue()?.let { cardId ->
                            this.viewModel.coordinator.router
                                    .show(CardDetailFragment::class.java, mapOf(FED_CARD_DETAIL_ID to cardId))
                        }
                    }

                    item
                }.groupBy {
                    it.clientName.text.getValue() ?: ""
                }

        // A section title is added only when its section has items, so an empty section gets no
        // heading.
        if (personnalCards.isNotEmpty()) {
            val sectionTitle = SectionTitleViewData().also { data ->
                data.title.text.setValue(
                        this.viewModel.resources
                                .fetchString(R.string.card_overview_personal_cards_title)
                )
                data.rank.setValue(SectionTitleViewData.Rank.ONE)
            }
            result.add(CardOverviewItems.SectionTitleItem(sectionTitle))
            result.addAll(personnalCards.map { CardOverviewItems.CardSumUpItem(it) })
        }

        if (proxiesAccountCards.isNotEmpty()) {
            val cardProxyTitle = SectionTitleViewData().also { data ->
                data.title.text.setValue(
                        this.viewModel.resources
                                .fetchString(R.string.card_overview_proxy_cards_title)
                )
                data.rank.setValue(SectionTitleViewData.Rank.ONE)
            }
            result.add(CardOverviewItems.SectionTitleItem(cardProxyTitle))

            // Each client group becomes one cell built from the group key, with its summaries
            // sorted by the itemUpdater comparator. The cells are then ordered by
            // accountOwnerLabel.
            val proxyCards = proxiesAccountCards.map {
                CardSumUpGroupCellViewData(
                        it.key.toString(), it.value.sortedWith(this.viewModel.itemUpdater)
                )
            }.sortedBy { it.accountOwnerLabel }
            result.addAll(proxyCards.map { CardOverviewItems.CardSumUpGroupItem(it) })
        }

        // addSnapAndPostItem receives the same list instance that cards is set to next, so any
        // change it makes to that list is part of the published value.
        this.viewModel.addSnapAndPostItem(result)
        this.viewModel.cards.setValue(result)
    }
}
