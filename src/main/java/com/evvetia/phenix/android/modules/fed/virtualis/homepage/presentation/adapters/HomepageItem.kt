/*
 * Models the homepage list rows: each subclass wraps design-system view data and fixes the view
 * type that the adapter maps to a row layout and holder.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters

import com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData

sealed class HomepageItem(val viewType: ViewType) {

    enum class ViewType {
        TITLE,
        CARD_PREVIEW
    }

    data class CardPreviewItem(val viewData: CardPreviewViewData) : HomepageItem(HomepageItem.ViewType.CARD_PREVIEW)
    data class SectionTitleItem(val viewData: SectionTitleViewData) : HomepageItem(HomepageItem.ViewType.TITLE)
}
