/*
 * Data-binding adapter that shows a success or failure icon on an image view, chosen by a nullable
 * boolean. Each icon comes from its view data when that supplies one, and otherwise from a theme
 * attribute. The tint comes only from the chosen view data.
 */
package com.evvetia.phenix.core.designsystem.progress.info

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object ProgressInfoBindingAdapter {

    @JvmStatic
    @BindingAdapter(
        "setImageSuccessOrFailure",
        "iconSuccess",
        "iconFailure",
        requireAll = true
    )
    fun AppCompatImageView.setIconAndTint(
        progress: Boolean?,
        successViewData: ImageViewData,
        failureViewData: ImageViewData
    ) {
        val successDrawable =
            ImageBindingAdapter.getImageToUse(successViewData)
                ?: ThemeAttributeResolver.getDrawable(context, R.attr.uiInfoBox_icon_success)
        val failureDrawable =
            ImageBindingAdapter.getImageToUse(failureViewData)
                ?: ThemeAttributeResolver.getDrawable(context, R.attr.uiInfoBox_icon_failure)

        // Null counts as failure, so the failure icon shows until progress becomes true.
        val image = when (progress == true) {
            true -> successDrawable
            else -> failureDrawable
        }
        val imageTint = when (progress == true) {
            true -> successViewData.drawableTint.value
            else -> failureViewData.drawableTint.value
        }

        // A missing drawable or tint leaves the view's current image or tint in place instead of
        // clearing it.
        image?.let {
            setImageDrawable(it)
        }
        imageTint?.let {
            imageTintList = ColorStateList.valueOf(it)
        }
    }
}
