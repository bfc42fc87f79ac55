/*
 * Models the rows of the recorded-transaction list: each subclass carries its view data and fixes
 * its view type through the superclass constructor, and the adapter reads that type to choose a
 * layout. As data classes, they compare by all fields, and the adapter's diffing relies on this.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.adapter

import com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData

sealed class RecordedTransactionListItem(open val viewType: RecordedTransactionListItemEnum) {

    data class TitleItemRecorded(val viewData: SectionTitleViewData, val isVisible: Boolean = true) : RecordedTransactionListItem(RecordedTransactionListItemEnum.SECTION_TITLE)

    data class RecordedTransactionItem(
        val viewData: TransactionCardViewData,
        val fullDate: String?
    ) : RecordedTransactionListItem(RecordedTransactionListItemEnum.TRANSACTION_CARD)

}

// The ordinal of each entry is the adapter's view type.
enum class RecordedTransactionListItemEnum {
    TRANSACTION_CARD,
    SECTION_TITLE
}
