/*
 * Shows a progress indicator row for Loader items. It uses a larger top margin than the other
 * holders and passes data and lifecycle to the view only when they change.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders

import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem.Loader
import com.axabanque.fr.R

class LoaderHolder constructor(private val view: ProgressView) : BaseHolder<Loader>(view) {

    /**
     * The top margin comes from uiDimen06x, read once per holder.
     */
    private val topMargin = view.context.getDimensionFromAttr(R.attr.uiDimen06x).toInt()

    override fun bind(lifecycle: LifecycleOwner, item: AdapterItem) {
        item as Loader

        // The progress view data is reassigned only when it differs from the current data.
        if (view.viewData != item.viewData) {
            view.viewData = item.viewData
        }

        if (view.lifecycle != lifecycle) {
            view.lifecycle = lifecycle
        }
    }

    /**
     * Only the top margin is overridden; the bottom margin keeps the base value.
     */
    override fun getTopMargin(): Int {
        return topMargin
    }
}
