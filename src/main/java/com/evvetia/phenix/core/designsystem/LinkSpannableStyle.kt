/*
 * A URLSpan that opens a string-resource URL through the injected OutgoingUrl, or else its plain
 * URL string through the default URLSpan click handling. It draws the link text without underline
 * or link color.
 */
package com.evvetia.phenix.core.designsystem

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.StringRes
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val URL_SPAN_DEFAULT = ""

open class LinkSpannableStyle(
    @StringRes private val urlResId: Int? = null,
    private val urlString: String? = URL_SPAN_DEFAULT,
) : URLSpan(urlString), KoinComponent {

    private val outgoingUrl: OutgoingUrl by inject()

    override fun onClick(widget: View) {
        // A non-null urlResId wins and urlString is then ignored on click.
        urlResId?.also { outgoingUrl.openUrl(it) } ?: kotlin.run { super.onClick(widget) }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        //Do nothing to remove underline
    }
}
