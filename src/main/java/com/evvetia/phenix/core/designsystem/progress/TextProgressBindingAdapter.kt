/*
 * Picks the label for a TextProgressView. Explicit text wins, and with neither text nor percent
 * the label is empty.
 */
package com.evvetia.phenix.core.designsystem.progress

import com.evvetia.phenix.core.designsystem.R
import kotlin.math.roundToInt

object TextProgressBindingAdapter {

    @JvmStatic
    fun TextProgressView.textProgressPercent(
        percent: Float?,
        text: CharSequence?,
    ) {
        this.text =
            when {
                text != null -> text
                percent == null -> ""
                else -> {
                    // The percent is a fraction, so 0.456 becomes 46 in the formatted, uppercased
                    // string.
                    context.getString(
                        R.string.text_progress_fill_up_to_percent,
                        (percent * 100).roundToInt()
                    ).uppercase()
                }
            }
    }
}
