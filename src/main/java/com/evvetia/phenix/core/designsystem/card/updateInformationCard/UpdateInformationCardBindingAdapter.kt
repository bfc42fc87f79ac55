/*
 * Provides a data-binding attribute that renders an HTML string into a TextView using compact HTML
 * mode.
 */
package com.evvetia.phenix.core.designsystem.card.updateInformationCard

import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

/**
 * HTML conversion binding adapter
 */
object UpdateInformationCardBindingAdapter {

    @BindingAdapter("htmlContent")
    @JvmStatic
    fun setHtmlContent(view: TextView, htmlString: CharSequence?) {
        // Null or blank input leaves the view's current text untouched rather than clearing it.
        htmlString?.let {
            if (it.isNotBlank()) {
                view.text = HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }
    }
}
