/*
 * Holds an information card row. Only the top margin is overridden, read in pixels from a
 * dimension resource, and the adapter casts binding back to DsInformationCardViewBinding to set
 * the card's data.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.DetailItem
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding
import com.axabanque.fr.R

class InformationHolder(binding: DsInformationCardViewBinding) :
    DetailBindableHolder<DetailItem.Information>(binding.root) {

    val binding: ViewDataBinding = binding

    override fun getMarginTop(): Int =
        itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_detail_information_marginTop)

}
