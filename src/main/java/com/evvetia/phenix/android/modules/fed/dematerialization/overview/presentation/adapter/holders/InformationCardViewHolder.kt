/*
 * Supplies the spacing around an information card row in the dematerialization overview list. The
 * holder wraps a DsInformationCardViewBinding, gives its root to OverviewBindableHolder as the
 * item view, and keeps the binding. Each margin getter resolves an information dimension resource
 * to pixels for the current screen density on every call.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem.InformationCardItem
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding
import com.axabanque.fr.R

class InformationCardViewHolder(
    binding: DsInformationCardViewBinding
) : OverviewBindableHolder<InformationCardItem>(binding.root) {

    /**
     * Public Java field typed as ViewDataBinding, so the card's generated binding properties are
     * hidden from callers.
     */
    @JvmField
    val binding: ViewDataBinding = binding

    override fun getMarginTop(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_information_marginTop)
    }

    override fun getMarginEnd(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_information_marginEnd)
    }

    override fun getMarginBottom(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_information_marginBottom)
    }

    override fun getMarginStart(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_information_marginStart)
    }

}
