/*
 * Holds a single card sum-up row of the card overview list, bound to CardSumUpItem through a
 * design-system binding.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders

import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewItems
import com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpBinding
import com.axabanque.fr.R

internal class CardSumUpHolder(
    val binding: DsCardSumUpBinding
) : CardOverviewItemHolder<CardOverviewItems.CardSumUpItem>(binding.root) {

    /**
     * This row's spacing uses its own dimen, not the group holder's, so the two rows can be spaced
     * differently.
     */
    override fun getMarginBottom() = itemView.resources
        .getDimensionPixelSize(R.dimen.card_overview_card_sum_up_marginBottom)

}
