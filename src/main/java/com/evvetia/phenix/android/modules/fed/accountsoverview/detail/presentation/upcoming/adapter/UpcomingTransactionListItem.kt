/*
 * Defines the three kinds of rows the upcoming transactions adapter shows. Each kind carries its
 * view data and a fixed viewType, which the adapter shifts to a 0-based view type and uses to
 * choose margins.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.adapter

import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.MultipleTitleSectionViewData

// viewType: 1 = transaction card, 2 = section title, 3 = collapse button
sealed class UpcomingTransactionListItem(val viewType: Int) {

    /**
     * isVisible is a var, so a card can be hidden or shown again in place without replacing the
     * item.
     */
    data class UpcomingTransactionItem(val viewData: UpcomingTransactionCardViewData, var isVisible: Boolean) :
        UpcomingTransactionListItem(1)

    data class TitleItemUpcoming(val viewData: MultipleTitleSectionViewData, val isVisible: Boolean = true) :
        UpcomingTransactionListItem(2)

    data class CollapseButtonTransactionsItem(val viewData: ButtonViewData.Icon) : UpcomingTransactionListItem(3)
}
