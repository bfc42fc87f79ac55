/*
 * Static helpers that push a field's tri-state validity and settings onto its views: true maps to
 * the correct look, false to the incorrect one, and null to neutral. Colours, backgrounds and
 * fonts are theme attributes resolved through the view's context, so the active theme supplies the
 * actual values.
 */
package com.evvetia.phenix.core.designsystem.inputfields.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextBindingAdapter
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.common.CommonInputFieldViewData
import com.evvetia.phenix.core.utils.resolveColor
import com.evvetia.phenix.core.utils.resolveDrawable
import com.evvetia.phenix.core.utils.resolveResourceId

object SearchBindingAdapter {

    @JvmStatic
    fun changeIconsByTextValidity(
        view: ImageView,
        icons: CommonInputFieldViewData.Icons?,
        isValid: Boolean?,
    ) {
        view.apply {
            @DrawableRes
            val resourceRef = when (isValid) {
                true -> icons?.validIcon
                false -> icons?.invalidIcon
                else -> if (icons?.neutralIcon == null) null else icons.neutralIcon
            }
            val drawable = context.resolveDrawable(resourceRef)
            // Whenever the reference resolves to no drawable, the icon is set to GONE so it takes
            // no space.
            visibility = if (drawable == null) View.GONE else View.VISIBLE
            setImageDrawable(drawable)
        }
    }

    @JvmStatic
    fun changeInputBackgroundByTextValidity(
        layout: LinearLayoutCompat,
        isValid: Boolean?,
    ) {
        val color = when (isValid) {
            true -> R.attr.uiInputField_correct_bg
            false -> R.attr.uiInputField_uncorrect_bg
            else -> R.attr.uiInputField_neutral_bg
        }
        // The attribute is resolved to a drawable, so the theme defines each state's background.
        layout.background = layout.context.resolveDrawable(color)
    }

    @JvmStatic
    fun imeOption(
        view: EditText,
        inputOptionViewData: ImeOptionViewData?,
    ) {
        // A null option leaves the field untouched. Options sharing any bit with IME_ACTION_DONE
        // also make the field single line, so Enter triggers the action instead of inserting a
        // newline.
        inputOptionViewData?.let {
            view.imeOptions = it.value
            if ((it.value and EditorInfo.IME_ACTION_DONE) > 0)
                view.setSingleLine()
        }
    }

    @JvmStatic
    fun inputType(
        view: EditText,
        inputTypeViewData: InputTypeViewData?,
    ) {
        inputTypeViewData?.let {
            // Setting the input type can replace the typeface, as password types do, so the font
            // is reapplied afterwards. It uses the text font when the field has text and the hint
            // font when empty, chosen only when this runs.
            view.inputType = it.value
            view.typeface = ResourcesCompat.getFont(
                view.context,
                view.context.resolveResourceId(if (view.text.isNotEmpty()) R.attr.uiInputField_text_font else R.attr.uiInputField_hint_font)
            )
        }
    }

    @JvmStatic
    fun invisibleWhenNoText(
        view: TextView,
        text: CharSequence?,
    ) {
        view.apply {
            // Blank text, including whitespace only, hides the view but is still assigned.
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            this.text = text
        }
    }

    @JvmStatic
    fun onMessageUpdate(
        view: TextView,
        isValid: Boolean?,
        message: String?,
        defaultMessage: String?,
    ) {
        val color = when (isValid) {
            true -> R.attr.uiInputField_correct_message_text_color
            false -> R.attr.uiInputField_uncorrect_message_text_color
            else -> R.attr.uiInputField_neutral_message_text_color
        }
        // A blank message falls back to the default, so message "" with default "Required" shows
        // "Required".
        val text =
            if (message.isNullOrBlank()) defaultMessage else message
        TextBindingAdapter.setVisibilityByText(view, text)
        view.text = text
        // If the colour attribute does not resolve, the previous text colour stays.
        view.context.resolveColor(color)?.let { view.setTextColor(it) }
    }
}
