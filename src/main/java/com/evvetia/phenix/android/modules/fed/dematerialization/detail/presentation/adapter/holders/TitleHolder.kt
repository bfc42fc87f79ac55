package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.DetailItem
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding

/**
 * This holder is for DetailItem.Title rows.
 */
class TitleHolder(binding: DsSectionTitleBinding) : DetailBindableHolder<DetailItem.Title>(binding.root) {

    override val binding: ViewDataBinding = binding

    /**
     * Title rows add no vertical spacing; both margins are 0.
     */
    override val marginTop: Int
        get() = 0
    override val marginBottom: Int
        get() = 0

}
