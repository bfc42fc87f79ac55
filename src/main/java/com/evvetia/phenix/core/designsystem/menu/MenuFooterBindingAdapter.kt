/*
 * Binding adapter for the footerIcons attribute that rebuilds a FlexboxLayout's children from a
 * list of social item data, inflating one bound item view per entry.
 */
package com.evvetia.phenix.core.designsystem.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.core.designsystem.databinding.DsMenuSocialItemBinding
import com.google.android.flexbox.FlexboxLayout

object MenuFooterBindingAdapter {

    @JvmStatic
    @BindingAdapter("footerIcons")
    fun FlexboxLayout.footerIcons(
        icons: List<MenuSocialItemViewData>
    ) {
        // Clearing first makes each call replace the previous icons rather than add to them.
        this.removeAllViews()
        icons.forEach { menuSocialItemViewData ->
            DsMenuSocialItemBinding.inflate(
                LayoutInflater.from(context),
                parent as ViewGroup?,
                false
            ).also { itemBinding ->
                itemBinding.viewData = menuSocialItemViewData
                // Items take the lifecycle owner of the binding enclosing this layout, which may
                // be null.
                itemBinding.lifecycleOwner = DataBindingUtil.findBinding<ViewDataBinding>(this)?.lifecycleOwner
                addView(itemBinding.root)
            }
        }
        postInvalidate()
    }
}
