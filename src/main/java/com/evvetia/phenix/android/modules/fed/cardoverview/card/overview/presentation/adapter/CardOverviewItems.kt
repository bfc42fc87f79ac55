/*
 * Defines the row types for the card overview list. Each subtype wraps one design-system view data
 * object and fixes a view type from 1 to 5, which the adapter maps to a holder.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter

import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData
import com.evvetia.phenix.core.designsystem.card.cardSumUpGroup.CardSumUpGroupCellViewData
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData

/**
 * The adapter subtracts one from these numbers to pick its holders, so renumbering or adding a
 * subtype means changing both places together.
 */
sealed class CardOverviewItems(val viewType: Int) {

    data class InformationCardItem(
        val viewData: InformationCardViewData.Basic
    ) : CardOverviewItems(1)

    data class ClickableBasicCardItem(
        val viewData: ClickableCardViewData.Arrow
    ) : CardOverviewItems(2)

    data class SectionTitleItem(
        val viewData: SectionTitleViewData
    ) : CardOverviewItems(3)

    data class CardSumUpItem(
        val viewData: CardSumUpViewData
    ) : CardOverviewItems(4)

    data class CardSumUpGroupItem(
        val viewData: CardSumUpGroupCellViewData
    ) : CardOverviewItems(5)
}
