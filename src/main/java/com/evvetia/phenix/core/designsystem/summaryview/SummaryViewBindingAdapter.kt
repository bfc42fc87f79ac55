/*
 * Data binding adapters for the summary view. Each function turns one bound value into styling or
 * content on a text view or layout, reading sizes, colors and styles from theme attributes through
 * ThemeAttributeResolver. The action-icon adapter applies the current image at once. When the
 * view's binding has a lifecycle owner, it also keeps applying later images from
 * ImageBindingAdapter. The description adapter rebuilds one styled text view per Description each
 * time the list is bound.
 */
package com.evvetia.phenix.core.designsystem.summaryview

import com.airbnb.paris.utils.setPaddingTop
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.paris.extensions.style
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object SummaryViewBindingAdapter {

    private fun manageOnSummaryActionTextIconDrawableChange(
        view: AppCompatTextView,
        drawable: Drawable?
    ) {
        val icon = drawable ?: return
        val context = view.context

        // Bounds start at the drawable's own size; a theme icon size, when defined, replaces them
        // with a square such as 24x24. setCompoundDrawables uses these bounds as they are.
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        ThemeAttributeResolver.getDimensionOrNull(
            context,
            R.attr.uiSummaryView_actionImage_iconSize
        )?.let {
            icon.setBounds(0, 0, it, it)
        }

        // Tints with the theme's colorPrimary when it resolves; otherwise the drawable keeps its
        // own tint.
        ThemeAttributeResolver.getColorOrNull(
            context,
            R.attr.colorPrimary
        )?.let {
            icon.setTint(it)
        }

        // Puts the icon in the left slot and clears the other three.
        view.setCompoundDrawables(icon, null, null, null)
    }

    @JvmStatic
    fun onSummaryActionTextIconDrawableChange(
        appCompatTextView: AppCompatTextView,
        data: ImageViewData?
    ) {
        // Null data leaves whatever icon is already shown.
        data ?: return
        manageOnSummaryActionTextIconDrawableChange(
            appCompatTextView,
            ImageBindingAdapter.getImageToUse(data)
        )

        val lifeCycleOwner =
            DataBindingUtil.findBinding<ViewDataBinding>(appCompatTextView)?.lifecycleOwner
        // Without an owner on the view's binding, only the initial image is applied and later
        // changes are not followed.
        lifeCycleOwner ?: return
        ImageBindingAdapter.observeImageToUse(data, lifeCycleOwner) {
            manageOnSummaryActionTextIconDrawableChange(
                appCompatTextView,
                it
            )
        }
    }

    @JvmStatic
    fun onSummarySubtitlePaddingTop(
        appCompatTextView: AppCompatTextView,
        text: CharSequence?
    ) {

        // Null or empty text uses uiDimenEmpty, other text uses the big subtitle padding; a
        // missing attribute gives 0.
        val dimen = if (text.isNullOrEmpty()) {
            ThemeAttributeResolver.getDimensionOrNull(
                appCompatTextView.context,
                R.attr.uiDimenEmpty
            )
        } else {
            ThemeAttributeResolver.getDimensionOrNull(
                appCompatTextView.context,
                R.attr.uiSummaryView_subtitle_big_paddingTop
            )
        }

        appCompatTextView.setPaddingTop(dimen ?: 0)
    }

    @JvmStatic
    fun onSummarySubtitleStyleChange(
        appCompatTextView: AppCompatTextView,
        style: SummaryViewData.SubTitleStyle?
    ) {
        // Null keeps the current style.
        style ?: return

        // Exhaustive over both enum values, so a new SubTitleStyle needs its own branch here.
        val styleRes = when (style) {
            SummaryViewData.SubTitleStyle.MEDIUM -> ThemeAttributeResolver.getStyleRes(
                appCompatTextView.context,
                R.attr.uiSummaryView_subtitle_medium_style
            )
            SummaryViewData.SubTitleStyle.BIG -> ThemeAttributeResolver.getStyleRes(
                appCompatTextView.context,
                R.attr.uiSummaryView_subtitle_big_style
            )
        }

        appCompatTextView.style(styleRes)
    }

    @JvmStatic
    fun onSummaryDescriptionChange(
        linearLayout: LinearLayoutCompat,
        descriptionList: List<SummaryViewData.Description>?
    ) {
        // Clearing first makes the layout mirror the latest list; a null list leaves it empty.
        linearLayout.removeAllViews()
        descriptionList?.forEach {
            val appCompatTextView = AppCompatTextView(linearLayout.context)
            // Regular style unless isBold is set.
            if (!(it.isBold)) appCompatTextView.style(
                ThemeAttributeResolver.getStyleRes(
                    linearLayout.context, R.attr.uiSummaryView_description_regular_style
                )
            ) else appCompatTextView.style(
                ThemeAttributeResolver.getStyleRes(
                    linearLayout.context, R.attr.uiSummaryView_description_bold_style
                )
            )

            ThemeAttributeResolver.getDimensionOrNull(
                linearLayout.context,
                R.attr.uiSummaryView_description_paddingTop
            )?.let { dimension ->
                appCompatTextView.setPaddingTop(dimension)
            }

            // Copies the current text value once; later changes to that TextViewData show only
            // after the list is bound again.
            appCompatTextView.text = it.description.text.value
            // Single lines are hidden from accessibility; SummaryViewData joins them into
            // descriptionsAccessibilityText.
            appCompatTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            linearLayout.addView(appCompatTextView)
        }
    }
}
