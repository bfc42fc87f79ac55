/*
 * Link span style that draws its text underlined and in fake bold, passing both url arguments
 * unchanged to LinkSpannableStyle.
 */
package com.evvetia.phenix.core.designsystem

import android.text.TextPaint

class LinkSpannableStyleUnderlinedBold constructor(
    urlResId: Int? = null,
    url_span: String? = ""
) : LinkSpannableStyle(urlResId, url_span) {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = true
        textPaint.isFakeBoldText = true
    }
}
