/*
 * Holds the design-system profile header card binding for a ProfileItem.ProfileCard row and keeps
 * the default full-width layout and margins from MarginViewHolder.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem
import com.evvetia.phenix.core.designsystem.databinding.DsCardProfileHeaderBinding

/**
 * The view holder for [ProfileItem.ProfileCard].
 */
class ProfileCardHeaderViewHolder(binding: DsCardProfileHeaderBinding) :
    MarginViewHolder<ProfileItem.ProfileCard>(binding.root) {
    val binding = binding as ViewDataBinding

    companion object
}
