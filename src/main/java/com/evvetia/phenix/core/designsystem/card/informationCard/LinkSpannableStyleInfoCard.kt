/*
 * Link style for information cards: link text is drawn in the paint's own link colour and
 * underlined.
 */
package com.evvetia.phenix.core.designsystem.card.informationCard

import android.text.TextPaint
import com.evvetia.phenix.core.designsystem.LinkSpannableStyle

class LinkSpannableStyleInfoCard(
    urlResId: Int?,
    url_span: String?
) : LinkSpannableStyle(urlResId, url_span) {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textPaint.linkColor
        textPaint.isUnderlineText = true
    }
}
