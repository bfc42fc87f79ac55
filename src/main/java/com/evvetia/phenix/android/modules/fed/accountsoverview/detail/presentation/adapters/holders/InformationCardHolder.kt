/*
 * Binds an information card item through a data-binding object and gives the row its own top and
 * bottom margins. Unlike the other holders, it sets the view data on every bind and updates only
 * the lifecycle owner conditionally.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders

import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem.InformationCard
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding
import com.axabanque.fr.R

class InformationCardHolder constructor(private val binding: DsInformationCardViewBinding) :
    BaseHolder<InformationCard>(binding.root) {

    /**
     * The top margin is taken from uiDimen02x.
     */
    private val topMargin = binding.root.context.getDimensionFromAttr(R.attr.uiDimen02x).toInt()

    /**
     * The bottom margin is taken from uiDimen04x, and both margins are read once at construction.
     */
    private val bottomMargin = binding.root.context.getDimensionFromAttr(R.attr.uiDimen04x).toInt()

    override fun bind(lifecycle: LifecycleOwner, item: AdapterItem) {
        item as InformationCard
        // The data is assigned on every bind, even when it is equal to what the binding already
        // holds.
        binding.viewData = item.viewData

        // The lifecycle owner is set only when it changes, so the binding can observe with the
        // screen's owner.
        if (binding.lifecycleOwner != lifecycle) {
            binding.lifecycleOwner = lifecycle
        }
    }

    /**
     * Both overrides feed applyLayoutParams, replacing the base margins.
     */
    override fun getBottomMargin(): Int {
        return bottomMargin
    }

    override fun getTopMargin(): Int {
        return topMargin
    }
}
