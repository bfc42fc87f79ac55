/*
 * Describes each row the profile adapter can show. Every ProfileItem subtype wraps one view data
 * object and fixes the ProfileViewType that selects its layout. The adapter reports
 * viewType.ordinal to the RecyclerView and maps it back through ProfileViewType.values(), so the
 * two types must stay in step.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.item.TextLinkViewData
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.card.profileCardHeader.ProfileCardHeaderViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.twolines.TwoLinesCardViewData

/**
 * Each subtype fixes viewType in its constructor call, so callers never choose it.
 */
sealed class ProfileItem(val viewType: ProfileViewType) {

    data class Title(
        val viewData: SectionTitleViewData
    ) : ProfileItem(viewType = ProfileViewType.SECTION_TITLE)

    data class TwoLinesCard(
        val viewData: TwoLinesCardViewData
    ) : ProfileItem(viewType = ProfileViewType.TWO_LINES_CARD)

    /**
     * This row accepts only the Arrow variant of ClickableCardViewData.
     */
    data class ClickableCard(
        val viewData: ClickableCardViewData.Arrow
    ) : ProfileItem(viewType = ProfileViewType.CLICKABLE_CARD)

    /**
     * A single shared instance, since a spacer carries no data.
     */
    object SpacerItem : ProfileItem(viewType = ProfileViewType.SPACE)

    data class ProfileCard(
        val viewData: ProfileCardHeaderViewData
    ) : ProfileItem(viewType = ProfileViewType.PROFILE_CARD)

    /**
     * This subtype maps to DOCUMENTS, which the adapter inflates with TextLinkBinding.
     */
    data class TextLink(
        val viewData: TextLinkViewData
    ) : ProfileItem(viewType = ProfileViewType.DOCUMENTS)
}

// The ordinal is used as the RecyclerView view type.
enum class ProfileViewType {
    /**
     * Ordinals run from SECTION_TITLE = 0 to DOCUMENTS = 5, so reordering these constants changes
     * every row's view type.
     */
    SECTION_TITLE,
    TWO_LINES_CARD,
    CLICKABLE_CARD,
    SPACE,
    PROFILE_CARD,
    DOCUMENTS
}
