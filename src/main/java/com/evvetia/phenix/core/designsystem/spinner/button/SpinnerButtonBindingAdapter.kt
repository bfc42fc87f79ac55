/*
 * Static helpers that style a spinner button from its validation state. The first picks the button
 * background from a boolean. The second resolves a validation icon from a theme attribute and
 * shows it only when both a drawable and some text exist. The third shows the error text only for
 * a non-empty message on an explicitly invalid state.
 */
package com.evvetia.phenix.core.designsystem.spinner.button

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.getDrawableFromAttr

object SpinnerButtonBindingAdapter {
    @JvmStatic
    fun AppCompatButton.onSpinnerButtonBackground(isValid: Boolean) {
        setBackgroundResource(
            if (isValid) {
                R.drawable.ds_bg_input_neutral
            } else {
                R.drawable.ds_bg_input_uncorrect
            }
        )
    }

    @JvmStatic
    fun onSpinnerValidationColor(
        view: ImageView,
        validationIcons: SpinnerButtonViewData.ValidationIcons?,
        isValid: Boolean?,
        text: CharSequence?
    ) {
        // A null isValid means not yet validated and gets the neutral icon, the same as true. Only
        // an explicit false picks invalidIcon.
        val icon = when (isValid) {
            false -> validationIcons?.invalidIcon
            true -> validationIcons?.neutralIcon
            else -> validationIcons?.neutralIcon
        }
        val drawable = view.context.getDrawableFromAttr(icon)
        // The icon is hidden when the text is null or empty, even if the attribute resolves to a
        // drawable.
        view.visibility = if (drawable == null || text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        view.setImageDrawable(drawable)
    }

    @JvmStatic
    fun onSpinnerButtonErrorMessageVisibility(
        appCompatTextView: AppCompatTextView,
        errorMessage: CharSequence?,
        isValid: Boolean?
    ) {
        // A null isValid keeps the message hidden. For example, the message "Required" with
        // isValid null gives GONE, and with isValid false gives VISIBLE.
        appCompatTextView.visibility = if (!errorMessage.isNullOrEmpty() && isValid == false) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
