/*
 * Data-binding helpers for the toolbar. One shows the back icon only when an image exists and
 * visibility is requested, and re-applies that rule whenever the observed image changes. The other
 * sets the title's side margins from theme attributes depending on whether a back button is
 * present. @JvmStatic turns each extension into a static method that takes its receiver as the
 * first parameter.
 */
package com.evvetia.phenix.core.designsystem.navigation.toolbar

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object NavToolbarBindingAdapter {

    @JvmStatic
    fun ImageView.toolbarSetDrawableOrHide(
        imageViewData: ImageViewData?,
        forceVisibility: Boolean?,
    ) {
        // This first pass uses the current image. Null data gives a null icon, which hides the
        // view.
        manageToolbarSetDrawableOrHide(
            this,
            icon = imageViewData?.let { ImageBindingAdapter.getImageToUse(imageViewData) },
            forceVisibility,
        )

        if (imageViewData != null) {
            // Later image changes are followed only when the view has a binding with a lifecycle
            // owner. Without one, the first pass is final.
            val viewDataBinding = DataBindingUtil.findBinding<ViewDataBinding>(this)

            viewDataBinding?.lifecycleOwner?.let { lifecycleOwner ->
                ImageBindingAdapter.observeImageToUse(imageViewData, lifecycleOwner) { image: Drawable? ->
                    manageToolbarSetDrawableOrHide(
                        this,
                        icon = image,
                        forceVisibility,
                    )
                }
            }
        }
    }

    private fun manageToolbarSetDrawableOrHide(
        imageView: ImageView,
        icon: Drawable?,
        forceVisibility: Boolean?,
    ) {
        // Both conditions are needed. For example, an icon with forceVisibility null or false
        // gives GONE, and a null icon with forceVisibility true also gives GONE.
        imageView.visibility = if (icon != null && forceVisibility == true) View.VISIBLE else View.GONE
        // The drawable is set even when the view is hidden, so a null icon clears any earlier
        // image.
        imageView.setImageDrawable(icon)
    }

    /**
     * Both sides read the same attribute, so the title margins stay symmetric. An unresolved
     * attribute falls back to 0.
     */
    @JvmStatic
    fun TextView.toolbarMargin(withBack: Boolean) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin =
                ThemeAttributeResolver.resolveDimension(
                    context,
                    if (withBack) {
                        R.attr.uiNavToolbar_title_margin_with_back
                    } else {
                        R.attr.uiNavToolbar_title_margin_without_back
                    },
                ) ?: 0
            params.rightMargin =
                ThemeAttributeResolver.resolveDimension(
                    context,
                    if (withBack) {
                        R.attr.uiNavToolbar_title_margin_with_back
                    } else {
                        R.attr.uiNavToolbar_title_margin_without_back
                    },
                ) ?: 0
        }
    }
}
