/*
 * Colours an active-number amount from theme attributes: text containing a minus sign gets the
 * negative colour, any other text the positive one. A null amount, or a colour the resolver
 * returns as null, leaves the current colour unchanged.
 */
package com.evvetia.phenix.core.designsystem.card.activenumber

import androidx.appcompat.widget.AppCompatTextView

import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object ActiveNumberCardBinding {

  private const val NEGATIVE_AMOUNT = "-"

  @JvmStatic
  fun setActiveNumberAmountColor(textView: AppCompatTextView, amount: CharSequence?) {
    amount?.let { sequence ->
      val context = textView.context
      val color = ThemeAttributeResolver.resolveColor(
        context, when {
          // This matches "-" anywhere in the text, so "-12.50" and "12-50" both count as negative.
          sequence.contains(other = NEGATIVE_AMOUNT) -> R.attr.uiActiveNumberCard_amount_negative_textColor
          else -> R.attr.uiActiveNumberCard_amount_positive_textColor
        }
      )

      color?.let { textView.setTextColor(it) }
    }
  }
}
