/*
 * Holds the menu module's text link binding for a ProfileItem.TextLink row and keeps the default
 * full-width layout and margins from MarginViewHolder.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.menu.databinding.TextLinkBinding
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem

/**
 * The view holder for [ProfileItem.TextLink].
 */
class SimpleBindingViewHolder(binding: TextLinkBinding) :
    MarginViewHolder<ProfileItem.TextLink>(binding.root) {
    val binding = binding as ViewDataBinding

    companion object
}
