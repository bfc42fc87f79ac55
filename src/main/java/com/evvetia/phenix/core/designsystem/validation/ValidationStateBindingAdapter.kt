/*
 * Data binding adapters that apply a ValidationStateViewData through the same validationState
 * attribute, one for a message TextView and one for an icon ImageView. The text adapter shows the
 * state's message tinted with a theme colour, and the image adapter shows the state's icon. Each
 * hides its view when there is nothing to show, and a null state is treated like Neutral.
 */
package com.evvetia.phenix.core.designsystem.validation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object ValidationStateBindingAdapter {

    @BindingAdapter("validationState")
    @JvmStatic
    fun TextView.changeMessageValidity(data: ValidationStateViewData?) {
        val colorAttribute: Int = when (data) {
            is ValidationStateViewData.Error -> R.attr.uiColorError
            is ValidationStateViewData.Success -> R.attr.uiColorSuccess
            is ValidationStateViewData.Neutral, null -> R.attr.uiColorNeutral
        }

        invisibleWhenNoText(data?.message)
        // When the resolver returns null, the current text colour is left unchanged.
        ThemeAttributeResolver.resolveColor(context, colorAttribute)?.let {
            setTextColor(it.toInt())
        }
    }

    @BindingAdapter("validationState")
    @JvmStatic
    fun ImageView.changeIconsByTextValidity(data: ValidationStateViewData?) {
        // Error and Success can carry a null icon, which hides the image just as Neutral does.
        val drawableAttributeId = when (data) {
            is ValidationStateViewData.Error -> data.icon
            is ValidationStateViewData.Success -> data.icon
            is ValidationStateViewData.Neutral -> null
            null -> null
        }
        val drawable = drawableAttributeId?.let { ThemeAttributeResolver.resolveDrawable(context, it) }

        visibility = if (drawable == null) View.GONE else View.VISIBLE
        setImageDrawable(drawable)
    }

    private fun TextView.invisibleWhenNoText(s: String?) {
        // A blank message such as spaces hides the view but is still assigned as its text.
        visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
        text = s
    }

}
