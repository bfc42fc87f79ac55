/*
 * Supplies the spacing around a section title row in the dematerialization overview list. The
 * holder wraps a DsSectionTitleBinding, passes its root to OverviewBindableHolder, and keeps the
 * binding. Each margin getter converts a title dimension resource to pixels each time it is
 * called, so the value follows the current resources.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem.SectionTitleItem
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.axabanque.fr.R

class SectionTitleViewHolder(
    binding: DsSectionTitleBinding
) : OverviewBindableHolder<SectionTitleItem>(binding.root) {

    /**
     * Public Java field with no getter, widened to ViewDataBinding so callers cannot reach the
     * title's generated views.
     */
    @JvmField
    val binding: ViewDataBinding = binding

    override fun getMarginTop(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_title_marginTop)
    }

    override fun getMarginEnd(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_title_marginEnd)
    }

    override fun getMarginBottom(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_title_marginBottom)
    }

    override fun getMarginStart(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_title_marginStart)
    }

}
