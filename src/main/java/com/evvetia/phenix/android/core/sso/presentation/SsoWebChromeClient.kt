/*
 * Forwards page file-chooser requests to a replaceable launcher and keeps the page's callback so
 * that the owner can later deliver the chosen files.
 */
package com.evvetia.phenix.android.core.sso.presentation

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

internal class SsoWebChromeClient(private val monitor: TechnicalLogger) : WebChromeClient() {

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The default object drops the intent, so no chooser opens until the owner sets a launcher.
     */
    var fileChooserLauncher: (Intent, Int) -> Unit = IgnoreFileChooserIntent

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        monitor.logD("onShowFileChooser")
        fileChooserParams?.run {
            // With null params no intent is launched, yet the callback is still stored and true is
            // returned, so the page waits on it.
            fileChooserLauncher(createIntent(), 543)
        }
        this.filePathCallback = filePathCallback
        return true
    }

    private object IgnoreFileChooserIntent : (Intent, Int) -> Unit {
        override fun invoke(intent: Intent, code: Int) {
            // Do nothing
        }
    }
}
