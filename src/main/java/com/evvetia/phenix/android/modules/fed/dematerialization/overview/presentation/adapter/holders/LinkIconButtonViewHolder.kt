/*
 * Shows a secondary link button with an icon as a full-width row of the dematerialization overview
 * list. When the holder is created, it rewrites the root's layout parameters so the row fills the
 * list's width and wraps its own height. After that, the margin getters read the borderless
 * dimension resources in pixels whenever the base class asks for them.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem.LinkIconButtonItem
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryIconBinding
import com.axabanque.fr.R

class LinkIconButtonViewHolder(
    binding: DsButtonLinkSecondaryIconBinding
) : OverviewBindableHolder<LinkIconButtonItem>(binding.root) {

    /**
     * Public Java field widened to ViewDataBinding, so only the generic binding API is visible.
     */
    @JvmField
    val binding: ViewDataBinding = binding

    /**
     * Runs once per holder, before any binding. The root must already carry
     * RecyclerView.LayoutParams, because the cast throws if it does not. Assigning the params back
     * to the view makes the new size take effect.
     */
    init {
        // Stretch the button across the list's width
        binding.root.layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun getMarginTop(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_borderless_marginTop)
    }

    override fun getMarginEnd(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_borderless_marginEnd)
    }

    override fun getMarginBottom(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_borderless_marginBottom)
    }

    override fun getMarginStart(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_borderless_marginStart)
    }
}
