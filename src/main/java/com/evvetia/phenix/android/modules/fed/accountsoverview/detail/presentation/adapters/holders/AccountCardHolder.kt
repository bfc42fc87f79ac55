/*
 * Binds an account card item to a summary card view and gives the row a theme-based top margin.
 * Data and lifecycle are assigned only when they differ from what the view already holds.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders

import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem.AccountCard
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView
import com.axabanque.fr.R

class AccountCardHolder constructor(private val view: AccountCardSummaryView) :
    BaseHolder<AccountCard>(view) {

    /**
     * This value is read once per holder at construction; toInt drops any fraction of the
     * dimension.
     */
    private val topMargin = view.context.getDimensionFromAttr(R.attr.uiDimen02x).toInt()

    override fun bind(lifecycle: LifecycleOwner, item: AdapterItem) {
        item as AccountCard

        // On a rebind with equal data, the view's viewData setter is not called again.
        if (view.viewData != item.viewData) {
            view.viewData = item.viewData
        }

        // The lifecycle is handed over only when the owner differs, so repeated binds with the
        // same owner change nothing.
        if (view.lifecycle != lifecycle) {
            view.lifecycle = lifecycle
        }
    }

    /**
     * This override replaces the base top margin; the bottom margin stays the base value.
     */
    override fun getTopMargin(): Int {
        return topMargin
    }
}
