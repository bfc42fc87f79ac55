package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation

import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData

/**
 * Rows of the account list. Each subtype gets its own branch in AccountAdapter, so a new
 * subtype needs a matching view type and binding there.
 */
sealed class AccountItem {
    data class Item(
        val value: AccountCardSummaryViewData
    ) : AccountItem()

    data class Title(
        val value: SectionTitleViewData
    ) : AccountItem()

    data class Name(
        val value: SectionTitleViewData
    ) : AccountItem()

    data class Info(
        val value: InformationCardViewData.Basic
    ) : AccountItem()

    data class ClickableInfo(
        val value: InformationCardViewData.Clickable.Arrow
    ) : AccountItem()
}
