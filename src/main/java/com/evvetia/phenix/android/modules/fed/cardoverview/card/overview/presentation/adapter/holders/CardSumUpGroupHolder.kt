/*
 * Holds a grouped card sum-up row in the card overview list, typed to CardSumUpGroupItem, and sets
 * its own bottom margin.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders

import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewItems
import com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpGroupBinding
import com.axabanque.fr.R

internal class CardSumUpGroupHolder(
    val binding: DsCardSumUpGroupBinding
) : CardOverviewItemHolder<CardOverviewItems.CardSumUpGroupItem>(binding.root) {

    /**
     * Returns a pixel size from the group-specific dimen, as rounded by getDimensionPixelSize.
     */
    override fun getMarginBottom() = itemView.resources
        .getDimensionPixelSize(R.dimen.card_overview_card_sum_up_group_marginBottom)

}
