/*
 * Binds a Title adapter item to a section-title data binding. Each item picks its own top margin
 * through a theme dimension attribute, which is stored on the holder when the item is bound.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders

import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem.Title
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.axabanque.fr.R

class SectionTitleViewHolder(val binding: DsSectionTitleBinding) :
    BaseHolder<Title>(binding.root) {

    /**
     * Holds the empty-dimension attribute until the first bind replaces it with the item's
     * marginTop.
     */
    var dimenAttr = R.attr.uiDimenEmpty

    /**
     * Resolved from the theme on each call rather than cached, because dimenAttr changes with
     * every bound item.
     */
    override fun getTopMargin() =
        binding.root.context.getDimensionFromAttr(dimenAttr).toInt()

    override fun bind(lifecycle: LifecycleOwner, item: AdapterItem) {
        item as Title
        // Updated before applyLayoutParams so that getTopMargin, which reads dimenAttr, reflects
        // this item rather than the previously bound one.
        dimenAttr = item.marginTop
        applyLayoutParams()

        if (binding.viewData != item.viewData) binding.viewData = item.viewData
        if (binding.lifecycleOwner != lifecycle) binding.lifecycleOwner = lifecycle
    }

}
