/*
 * Shows the primary action button as a full-width row of the dematerialization overview list. The
 * constructor widens the root's layout parameters to fill the width and wrap the height. The four
 * margin getters then return the action dimension resources, converted to pixels for the current
 * density, whenever the base class OverviewBindableHolder requests them.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem.PrimaryButtonItem
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding
import com.axabanque.fr.R

class PrimaryButtonViewHolder(
    binding: DsButtonPrimaryBinding
) : OverviewBindableHolder<PrimaryButtonItem>(binding.root) {

    /**
     * Public Java field typed as ViewDataBinding, which hides the generated button properties.
     */
    @JvmField
    val binding: ViewDataBinding = binding

    /**
     * Runs once when the holder is built. The root's params must already be
     * RecyclerView.LayoutParams, or the cast throws. Setting them back on the view applies the new
     * width and height.
     */
    init {
        // Stretch the button across the list's width
        binding.root.layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun getMarginTop(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_action_marginTop)
    }

    override fun getMarginEnd(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_action_marginEnd)
    }

    override fun getMarginBottom(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_action_marginBottom)
    }

    override fun getMarginStart(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_action_marginStart)
    }
}
