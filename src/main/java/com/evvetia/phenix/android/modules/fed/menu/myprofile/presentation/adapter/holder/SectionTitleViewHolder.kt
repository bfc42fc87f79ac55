/*
 * Holds the design-system section title binding for a ProfileItem.Title row. It keeps the base
 * start and end margins and declares its own top and bottom margins.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder

import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.axabanque.fr.R

/**
 * The view holder for [ProfileItem.Title].
 */
class SectionTitleViewHolder(binding: DsSectionTitleBinding) :
    MarginViewHolder<ProfileItem.Title>(binding.root) {
    val binding = binding as ViewDataBinding
    /**
     * Both vertical margins are replaced with the empty dimension attribute instead of the base
     * defaults, which are uiDimen01x on top and uiDimenEmpty below.
     */
    override val topMargin: Int = binding.root.context.getDimensionFromAttr(R.attr.uiDimenEmpty).toInt()
    override val bottomMargin: Int = binding.root.context.getDimensionFromAttr(R.attr.uiDimenEmpty).toInt()

    companion object
}
