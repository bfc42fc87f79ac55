/*
 * Binding adapters for calendar controls. They colour a MaterialButton's stroke by validation
 * state and hide a TextView when its text is blank. They also set a button's icon and icon tint,
 * falling back to theme values when the data gives none. Setting the icon also subscribes to later
 * image changes through the lifecycle owner of the binding that holds the button, so the icon is
 * refreshed by ImageBindingAdapter callbacks.
 */
package com.evvetia.phenix.core.designsystem.calendar

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.google.android.material.button.MaterialButton

object CalendarBindingAdapter {

    @JvmStatic
    fun MaterialButton.changeInputStrokeColorByTextValidity(
        stateViewData: ValidationStateViewData?
    ) {
        // Null state is coloured the same as Neutral.
        val colorAttr = when (stateViewData) {
            is ValidationStateViewData.Error -> R.attr.uiCalendarView_colorError
            is ValidationStateViewData.Neutral,
            null -> R.attr.uiCalendarView_colorNeutral
            is ValidationStateViewData.Success -> R.attr.uiCalendarView_colorSuccess
        }
        // If the theme attribute doesn't resolve, the current stroke colour is kept.
        ThemeAttributeResolver.resolveColor(context, colorAttr)?.let {
            strokeColor = ColorStateList.valueOf(it)
        }
    }

    @JvmStatic
    fun invisibleWhenNoText(view: TextView, text: CharSequence?) {
        // Whitespace-only text such as "  " also hides the view, but the text is still assigned.
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        view.text = text
    }

    @JvmStatic
    fun setIconOnMaterialButton(
        materialButton: MaterialButton,
        iconDrawableViewData: ImageViewData?
    ) {
        val drawable = iconDrawableViewData?.let { ImageBindingAdapter.getImageToUse(it) }
        // This runs even for null data, so the theme calendar icon is shown by default.
        materialButton.manageIconOnMaterialButton(drawable)
        if (iconDrawableViewData == null) return

        // Follow image changes through the lifecycle owner of the binding holding the button
        DataBindingUtil.findBinding<ViewDataBinding>(materialButton)?.lifecycleOwner?.let { lifecycleOwner ->
            ImageBindingAdapter.observeImageToUse(iconDrawableViewData, lifecycleOwner) {
                materialButton.manageIconOnMaterialButton(it)
            }
        }
    }

    @JvmStatic
    fun setTintColorOnMaterialButton(materialButton: MaterialButton, tintColor: Int?) {
        // An explicit tint wins over the theme tint. If neither exists, the existing tint stays.
        val realTintColor = tintColor
            ?: ThemeAttributeResolver.resolveColor(
                materialButton.context,
                R.attr.uiCalendarView_calendarButton_iconTint
            )

        if (realTintColor != null) {
            materialButton.iconTint = ColorStateList.valueOf(realTintColor)
        }
    }

    private fun MaterialButton.manageIconOnMaterialButton(drawable: Drawable?) {
        // If the theme icon also fails to resolve, setIcon receives null and the icon is removed.
        val icon = drawable ?: ThemeAttributeResolver.resolveDrawable(
            context,
            R.attr.uiIconCalendar
        )
        setIcon(icon)
    }
}
