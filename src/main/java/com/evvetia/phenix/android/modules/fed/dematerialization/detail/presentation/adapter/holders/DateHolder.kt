/*
 * Holds a date row, a section title layout whose top and bottom margins are read in pixels from
 * the date dimension resources each time they are requested.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.DetailItem
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.axabanque.fr.R

class DateHolder(binding: DsSectionTitleBinding) : DetailBindableHolder<DetailItem.Date>(binding.root) {

    /**
     * Stored as ViewDataBinding; the adapter casts it back to DsSectionTitleBinding before setting
     * data.
     */
    val binding: ViewDataBinding = binding

    override fun getMarginTop(): Int =
        itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_detail_date_marginTop)
    override fun getMarginBottom(): Int =
        itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_detail_date_marginBottom)

}
