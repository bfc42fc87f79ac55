/*
 * Groups card summaries under one account owner. At construction it builds a section title whose
 * text is the owner label and whose rank is TWO.
 */
package com.evvetia.phenix.core.designsystem.card.cardSumUpGroup

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData

/**
 * CardSumUpGroup's data item to display
 */
class CardSumUpGroupCellViewData(
    val accountOwnerLabel: String,
    val cards: List<CardSumUpViewData>,
) : VisibilityViewData by VisibilityViewData.Implementation() {
    val sectionTitle = MutableLiveData<SectionTitleViewData>()

    init {
        // The title is set only here, and accountOwnerLabel is read-only, so the title text stays
        // fixed for the life of the cell.
        sectionTitle.value =
            SectionTitleViewData().also { data ->
                data.title.text.value = accountOwnerLabel
                data.rank.value = SectionTitleViewData.Rank.TWO
            }
    }
}
