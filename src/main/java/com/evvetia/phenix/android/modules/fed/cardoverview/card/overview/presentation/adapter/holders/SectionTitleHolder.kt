package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders

import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewItems
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.axabanque.fr.R

internal class SectionTitleHolder(
    val binding: DsSectionTitleBinding
) : CardOverviewItemHolder<CardOverviewItems.SectionTitleItem>(binding.root) {

    /**
     * Read in pixels from its own dimen, so section titles are spaced independently of card
     * items.
     */
    override fun getMarginBottom() = itemView.resources
        .getDimensionPixelSize(R.dimen.card_overview_section_title_view_marginBottom)

}
