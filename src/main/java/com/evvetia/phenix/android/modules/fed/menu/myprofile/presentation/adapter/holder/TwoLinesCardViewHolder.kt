/*
 * Holds the design-system two-line card binding for a ProfileItem.TwoLinesCard row and keeps the
 * default full-width layout and margins from MarginViewHolder.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardViewBinding

/**
 * The view holder for [ProfileItem.TwoLinesCard].
 */
class TwoLinesCardViewHolder(binding: DsTwoLinesCardViewBinding) :
    MarginViewHolder<ProfileItem.TwoLinesCard>(binding.root) {
    val binding = binding as ViewDataBinding

    companion object
}
