/*
 * Supplies the spacing around a two-line card row in the dematerialization overview list. The
 * holder wraps a DsTwoLinesCardViewBinding, gives its root to OverviewBindableHolder, and stores
 * the binding. Each margin getter reads one of the didiposte dimension resources and converts it
 * to pixels on every call.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem.TwoLinesCardItem
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardViewBinding
import com.axabanque.fr.R

class TwoLinesCardViewHolder(
    binding: DsTwoLinesCardViewBinding
) : OverviewBindableHolder<TwoLinesCardItem>(binding.root) {

    /**
     * Public Java field typed as ViewDataBinding, so only the generic binding API reaches callers.
     */
    @JvmField
    val binding: ViewDataBinding = binding

    override fun getMarginTop(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_didiposte_marginTop)
    }

    override fun getMarginEnd(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_didiposte_marginEnd)
    }

    override fun getMarginBottom(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_didiposte_marginBottom)
    }

    override fun getMarginStart(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_didiposte_marginStart)
    }

}
