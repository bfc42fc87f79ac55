/*
 * Renders a fast action bar row as a card-styled flex layout. Background and padding are set once
 * when the holder is built, and flex settings are set on every bind. Data and lifecycle are pushed
 * to the view only when they differ. The row gets its own top margin, while the bottom margin
 * stays the base value.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem.FastActionBar
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout
import com.axabanque.fr.R
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent

class FastActionBarHolder constructor(private val view: FastActionBarLayout) :
    BaseHolder<FastActionBar>(view) {

    /**
     * This block runs once per holder, so recycled rows keep the same background and padding
     * without redoing it on bind.
     */
    init {
        view.background =
            ResourcesCompat.getDrawable(
                view.resources,
                R.drawable.ds_bg_card_clickable,
                view.context.theme
            )

        // The same dimension is used on all four sides.
        val padding = view.context.getDimensionFromAttr(R.attr.uiDimen02x).toInt()

        view.setPadding(padding, padding, padding, padding)
    }

    /**
     * This initializer runs after the init block above, in declaration order, and before the
     * adapter calls applyLayoutParams.
     */
    private val topMargin = view.context.getDimensionFromAttr(R.attr.uiDimen02x).toInt()

    override fun bind(lifecycle: LifecycleOwner, item: AdapterItem) {
        item as FastActionBar

        // These flex settings are set on each bind with the same constant values. As a result, the
        // layout ends up wrapping, stretching and spaced around regardless of earlier state.
        view.setFlexWrap(FlexWrap.WRAP)
        view.setAlignItems(AlignItems.STRETCH)
        view.setAlignContent(AlignContent.STRETCH)
        view.setJustifyContent(JustifyContent.SPACE_AROUND)

        // viewData is assigned only when it differs, so equal data leaves the view's property
        // unchanged.
        if (view.viewData != item.viewData) {
            view.viewData = item.viewData
        }

        if (view.lifecycle != lifecycle) {
            view.lifecycle = lifecycle
        }
    }

    /**
     * Supplies this row's top margin to applyLayoutParams.
     */
    override fun getTopMargin(): Int {
        return topMargin
    }
}
