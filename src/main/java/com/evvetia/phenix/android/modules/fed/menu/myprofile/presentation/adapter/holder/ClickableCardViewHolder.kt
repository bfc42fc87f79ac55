/*
 * Holds the design-system clickable card binding for a ProfileItem.ClickableCard row and keeps the
 * default full-width layout and margins that MarginViewHolder applies to its root view.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding

/**
 * The view holder for [ProfileItem.ClickableCard].
 */
class ClickableCardViewHolder(binding: DsClickableCardViewBinding) :
    MarginViewHolder<ProfileItem.ClickableCard>(binding.root) {
    val binding = binding as ViewDataBinding

    companion object
}
