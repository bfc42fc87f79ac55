/*
 * Holds a clickable basic card row of the card overview list, exposing its binding and adding
 * nothing beyond CardOverviewItemHolder.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders

import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewItems
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding

internal class ClickableCardHolder(
    val binding: DsClickableCardViewBinding
) : CardOverviewItemHolder<CardOverviewItems.ClickableBasicCardItem>(binding.root)
