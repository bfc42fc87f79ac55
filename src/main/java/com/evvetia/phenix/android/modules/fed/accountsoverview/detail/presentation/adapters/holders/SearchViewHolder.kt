/*
 * Binds a Search adapter item to a SearchView row. The row's top margin is a fixed spacing read
 * once from the theme. bind casts the item to Search, so any other item type throws
 * ClassCastException.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders

import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem.Search
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView
import com.axabanque.fr.R

class SearchViewHolder(val searchView: SearchView) : BaseHolder<Search>(searchView) {
    val spacingPx: Int = searchView.context.getDimensionFromAttr(R.attr.uiDimen02x).toInt()

    override fun getTopMargin() = spacingPx

    override fun bind(lifecycle: LifecycleOwner, item: AdapterItem) {
        item as Search
        // Assigning only on change means rebinding the same item does not reset the view's data or
        // lifecycle.
        if (searchView.viewData != item.viewData) searchView.viewData = item.viewData
        if (searchView.lifecycle != lifecycle) searchView.lifecycle = lifecycle
    }

}
