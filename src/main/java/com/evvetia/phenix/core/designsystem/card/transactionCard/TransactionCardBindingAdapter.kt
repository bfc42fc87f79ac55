/*
 * Data-binding adapters that style a transaction card from its view data: the category icon and
 * tint, the amount text, the date font, the check and highlight icons, and the layout's right
 * margin. Each adapter takes the view's context and resolves theme attributes through the resolve
 * helpers, so colors, fonts, drawables and sizes follow the active theme. The color adapter
 * creates no background of its own. It tints a GradientDrawable that is already the view's
 * background, and it throws when there is none.
 */
package com.evvetia.phenix.core.designsystem.card.transactionCard

import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.resolveColor
import com.evvetia.phenix.core.utils.resolveDimension
import com.evvetia.phenix.core.utils.resolveDrawable
import com.evvetia.phenix.core.utils.resolveFont
import java.math.BigDecimal

object TransactionCardBindingAdapter {

    @JvmStatic
    @BindingAdapter("categoryCode")
    fun setIconCategory(icon: AppCompatImageView, categoryCode: CategoryCode?) {
        // A null category leaves the current background untouched.
        categoryCode ?: return
        val context = icon.context
        // The category icon goes into the background slot, not the image slot.
        icon.background = resolveDrawable(context, categoryCode.drawable)
    }

    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun setBackgroundColor(iconBackground: AppCompatImageView, categoryCode: CategoryCode?) {
        // A null category skips tinting, so it never reaches the throw.
        categoryCode ?: return
        (iconBackground.background as? GradientDrawable)?.apply {
            val context = iconBackground.context
            // If the color attribute does not resolve, the fill is left as it is. The throw fires
            // only when the background is null or not a GradientDrawable, because apply returns
            // its non-null receiver.
            resolveColor(context, categoryCode.categoryColor)?.also { value ->
                setColor(value)
            }
        } ?: throw IllegalArgumentException("BackgroundDrawable should not be null")
    }

    @JvmStatic
    @BindingAdapter("showAmount", "currency")
    fun showAmount(textView: AppCompatTextView, amount: BigDecimal?, currency: String?) {
        // A null amount is formatted and styled as zero.
        val amountToShow = amount ?: BigDecimal.ZERO
        val context = textView.context
        // BigDecimal comparison ignores scale, so 0.00 counts as zero. Only strictly positive
        // amounts such as 12.50 get the positive color and font, while zero and negatives such as
        // -12.50 take the default.
        if (amountToShow > BigDecimal.ZERO) {
            resolveColor(context, R.attr.uiTransactionCard_amount_positiveFontColor)?.also { value ->
                textView.setTextColor(value)
            }
            val font =
                resolveFont(context, R.attr.uiTransactionCard_amount_positiveFont)
            val typeface = ResourcesCompat.getFont(context, font)
            textView.typeface = typeface
        } else {
            resolveColor(context, R.attr.uiTransactionCard_amount_defaultFontColor)?.also { value ->
                textView.setTextColor(value)
            }
            val font =
                resolveFont(context, R.attr.uiTransactionCard_amount_defaultFont)
            val typeface = ResourcesCompat.getFont(context, font)
            textView.typeface = typeface
        }
        // The currency code, which may be null, is passed to the formatter unchanged.
        textView.text =
            CurrencyFormatter.formatCurrency(
                value = amountToShow,
                code = currency
            )
    }

    @JvmStatic
    @BindingAdapter("isBold")
    fun setBoldDate(textView: AppCompatTextView, isBold: Boolean?) {
        val context = textView.context
        // Only an explicit true selects the bold font; false and null both give the default font.
        val font =
            resolveFont(
                context,
                if (isBold == true) R.attr.uiTransactionCard_date_boldFont else R.attr.uiTransactionCard_date_defaultFont
            )
        val typeface = ResourcesCompat.getFont(context, font)
        textView.typeface = typeface
    }

    @JvmStatic
    @BindingAdapter("isChecked")
    fun setCheckedIcon(imageView: AppCompatImageView, isChecked: Boolean?) {
        val context = imageView.context
        // A null flag shows the unchecked icon.
        imageView.setImageDrawable(
            resolveDrawable(
                context,
                if (isChecked == true) R.attr.uiTransactionCard_checked_icon else R.attr.uiTransactionCard_unchecked_icon
            )
        )
    }

    @JvmStatic
    @BindingAdapter("isHighlighted")
    fun setHighlightedIcon(imageView: AppCompatImageView, isHighlighted: Boolean?) {
        val context = imageView.context
        // A null flag shows the highlighted unchecked icon.
        imageView.setImageDrawable(
            resolveDrawable(
                context,
                if (isHighlighted == true) R.attr.uiTransactionCard_highlighted_checked_icon else R.attr.uiTransactionCard_highlighted_unchecked_icon
            )
        )
    }

    @JvmStatic
    @BindingAdapter("isShowActionButton")
    fun setMarginMeta(constraintLayout: ConstraintLayout, isShowActionButton: Boolean) {
        val context = constraintLayout.context
        val attr =
            if (isShowActionButton) R.attr.uiTransactionCard_action_button_margin else R.attr.uiDimenEmpty
        // An unresolved dimension falls back to a zero margin.
        val margin = resolveDimension(context, attr) ?: 0
        // The cast requires the layout's params to be ConstraintLayout.LayoutParams and throws
        // otherwise.
        val params = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
        // Left, top and bottom margins are reset to zero; only the right margin carries the
        // resolved value.
        params.setMargins(0, 0, margin, 0)
    }
}
