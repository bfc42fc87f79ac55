/*
 * Binds a chooser item to a spinner button view that needs a FragmentManager. The manager is given
 * once at construction, and data and lifecycle are updated on bind only when they differ. Only the
 * bottom margin is overridden, so the top margin stays the base value.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem.Chooser
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView
import com.axabanque.fr.R

/**
 * fragmentManager is not stored in the holder; it is only handed to the view.
 */
class SpinnerButtonHolder constructor(
    private val view: SpinnerButtonView,
    fragmentManager: FragmentManager
) : BaseHolder<Chooser>(view) {

    init {
        // The manager is set before any bind call, so the view has it by the time data arrives.
        view.fragmentManager = fragmentManager
    }

    /**
     * The bottom margin is read from uiDimen02x once, at construction.
     */
    private val bottomMargin = view.context.getDimensionFromAttr(R.attr.uiDimen02x).toInt()

    override fun bind(lifecycle: LifecycleOwner, item: AdapterItem) {
        item as Chooser

        // Data and lifecycle are each reassigned only when they differ from the view's current
        // values.
        if (view.viewData != item.viewData) {
            view.viewData = item.viewData
        }

        if (view.lifecycle != lifecycle) {
            view.lifecycle = lifecycle
        }
    }

    /**
     * This value replaces the base bottom margin in applyLayoutParams.
     */
    override fun getBottomMargin(): Int {
        return bottomMargin
    }
}
