/*
 * Same link behaviour as LinkSpannableStyle, but the text is drawn with fake bold, still without
 * underline or link color.
 */
package com.evvetia.phenix.core.designsystem

import android.text.TextPaint
import androidx.annotation.StringRes

class LinkSpannableStyleBold(
    @StringRes urlResId: Int? = null,
    url_span: String? = "",
) : LinkSpannableStyle(urlResId, url_span) {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isFakeBoldText = true
    }
}
