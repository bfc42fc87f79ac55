/*
 * Data-binding adapters style an amount input field from its bound state: icons, message text and
 * colour, background, IME action, currency symbol and optional text visibility. Validity is a
 * nullable Boolean throughout, with true, false and null picking valid, invalid and neutral theme
 * attributes resolved against the view's context. For large fields, the formatted amount is
 * measured and the font size adjusted one pixel at a time within the theme's XS and XXXXL bounds.
 * No state is shared; each adapter acts only on the view it receives.
 */
package com.evvetia.phenix.core.designsystem.inputfields.amount

import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.CurrencyLocales
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextBindingAdapter
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.common.CommonInputFieldViewData
import com.evvetia.phenix.core.utils.getAttrColor
import com.evvetia.phenix.core.utils.getAttrDrawable
import com.evvetia.phenix.core.utils.getAttrInt
import java.math.BigDecimal
import java.util.Currency

object AmountBindingAdapter {

    /*
     * Icons
     */

    @BindingAdapter(value = ["icons", "validity"])
    @JvmStatic
    fun changeIconsByTextValidity(view: ImageView, icons: CommonInputFieldViewData.Icons?, isValid: Boolean?) {

        // A null icons object gives a null attribute for every state.
        @AttrRes
        val icon = when (isValid) {
            true -> icons?.validIcon
            false -> icons?.invalidIcon
            null -> icons?.neutralIcon
        }

        val drawable = view.context.getAttrDrawable(icon)
        // A missing drawable collapses the view with GONE so it takes no layout space.
        view.visibility = if (drawable == null) View.GONE else View.VISIBLE
        view.setImageDrawable(drawable)
    }

    @BindingAdapter(value = ["value", "message", "defaultMessage"])
    @JvmStatic
    fun onMessageUpdate(view: TextView, isValid: Boolean?, message: String?, defaultMessage: String?) {

        @AttrRes
        val messageColor = when (isValid) {
            true -> R.attr.uiInputField_correct_message_text_color
            false -> R.attr.uiInputField_uncorrect_message_text_color
            null -> R.attr.uiInputField_neutral_message_text_color
        }
        // A null or blank message falls back to the default, so "  " with default "Enter amount"
        // shows "Enter amount".
        val shownMessage = if (message.isNullOrBlank()) defaultMessage else message
        TextBindingAdapter.setVisibilityByText(view, shownMessage)
        view.text = shownMessage
        // The colour is applied only when the theme attribute resolves; otherwise the previous
        // colour stays.
        view.context.getAttrColor(messageColor)?.let { view.setTextColor(it) }
    }

    @BindingAdapter(value = ["balance", "large"])
    @JvmStatic
    fun onAmountChanged(view: EditText, amount: BigDecimal?, isLarge: Boolean?) {
        // A null flag counts as false, so only large fields with a non-null amount are resized;
        // the formatted string is only measured, never set as the field's text.
        val large = isLarge == true
        if (large && amount != null) {
            CurrencyFormatter
                .formatCurrency(
                    amount,
                    CurrencyFormatter.createFormat(false, false)
                ).let { updateTextSize(view, it) }
        }
    }

    @BindingAdapter(value = ["isValid"])
    @JvmStatic
    fun changeInputBackgroundByTextValidity(
        layout: LinearLayoutCompat,
        isValid: Boolean?
    ) {

        @AttrRes
        val background = when (isValid) {
            true -> R.attr.uiInputField_correct_bg
            false -> R.attr.uiInputField_uncorrect_bg
            null -> R.attr.uiInputField_neutral_bg
        }

        layout.background = layout.context.getAttrDrawable(background)
    }

    @BindingAdapter(value = ["imeOptions"])
    @JvmStatic
    fun imeOption(
        view: EditText,
        option: ImeOptionViewData?
    ) {
        // A null option leaves the field's current IME options untouched.
        if (option == null) return
        view.imeOptions = option.value
        // This is a bit test, not equality: ActionNext (5) shares a bit with Done (6) and also
        // becomes single-line, while ActionNone (1) does not.
        if (option.value and EditorInfo.IME_ACTION_DONE > 0) {
            view.setSingleLine()
        }
    }

    @BindingAdapter(value = ["textWithInvisibleWhenNoText"])
    @JvmStatic
    fun invisibleWhenNoText(view: TextView, value: String?) {
        view.visibility = when {
            value.isNullOrBlank() -> View.GONE
            else -> View.VISIBLE
        }
        view.text = value
    }

    @BindingAdapter(value = ["currency"])
    @JvmStatic
    fun showCurrencySymbol(
        view: TextView,
        currencyCode: String?
    ) {
        // A null code makes getInstance throw NullPointerException, and an unknown code throws
        // IllegalArgumentException.
        val currency = Currency.getInstance(currencyCode)

        view.text = currency.getSymbol(CurrencyLocales.CurrencyLocaleLookup.findLocale(currencyCode))
    }

    /**
     * Steps the text size by one pixel, re-measuring each time, toward the size where the measured
     * width plus margin meets the field width.
     */
    private fun updateTextSize(text: EditText, message: CharSequence) {
        val width = text.width
        val margin = text.context.getAttrInt(R.attr.uiDimen05x)?.toFloat() ?: 0f
        // Before layout the width is zero, so nothing is resized.
        if (width <= 0) return

        // Example: 300px of text plus a 16px margin in a 310px field takes the shrinking branch.
        var size = text.paint.measureText(message, 0, message.length) + margin
        var lastPercent = text.textSize

        when {
            size > width ->
                while (size > width && lastPercent > text.context.getDimensionFromAttr(R.attr.uiFontSizeXS)) {
                    lastPercent -= 1f
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastPercent)
                    size = text.paint.measureText(message, 0, message.length) + margin
                }
            else ->
                while (size <= width && lastPercent < text.context.getDimensionFromAttr(R.attr.uiFontSizeXXXXL)) {
                    lastPercent += 1f
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastPercent)
                    size = text.paint.measureText(message, 0, message.length) + margin
                }
        }
    }
}
