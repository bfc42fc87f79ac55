/*
 * Link span style that draws its link text underlined, passing both url arguments unchanged to
 * LinkSpannableStyle.
 */
package com.evvetia.phenix.core.designsystem

import android.text.TextPaint

class LinkSpannableStyleUnderlined constructor(
    urlResId: Int? = null,
    url_span: String? = ""
) : LinkSpannableStyle(urlResId, url_span) {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = true
    }
}
