/*
 * Holds an information card row that, unlike the other holders, extends
 * CardOverviewAdapter.BaseViewHolder directly, typed on View rather than a CardOverviewItems
 * entry.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders

import android.view.View
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewAdapter
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding

internal class InformationCardHolder(
    val binding: DsInformationCardViewBinding
) : CardOverviewAdapter.BaseViewHolder<View>(binding.root)
