/*
 * Holds the screen's title row, a section title layout like DateHolder's, but with top and bottom
 * margins fixed at zero instead of read from resources.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.DetailItem
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding

class TitleHolder(binding: DsSectionTitleBinding) : DetailBindableHolder<DetailItem.Title>(binding.root) {

    val binding: ViewDataBinding = binding

    override fun getMarginTop(): Int =
        0
    override fun getMarginBottom(): Int =
        0

}
