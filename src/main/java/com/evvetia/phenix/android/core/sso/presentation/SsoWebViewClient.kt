/*
 * Adapts WebView callbacks to replaceable lambda properties that the owner sets after
 * construction, each defaulting to a no-op or null-returning object. Main-frame load and HTTP
 * errors are logged and passed to reportError, which defers the handler until the app is in the
 * foreground. At each page start the session storage pairs are written into the page before
 * onPageStarted runs.
 */
package com.evvetia.phenix.android.core.sso.presentation

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evvetia.axolotl.android.common.implementations.ApplicationLifecycleObserver
import com.evvetia.axolotl.android.common.technicalcatalog.CallbackRegistry
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.json.JSONObject

internal class SsoWebViewClient(
    private val monitor: TechnicalLogger,
    private val lifecycleObserver: ApplicationLifecycleObserver
) : WebViewClient() {
    var onPageStarted: () -> Unit = NoOpPageStartedAction
    var onPageFinished: () -> Unit = NoOpPageFinishedAction
    /**
     * Pairs are written into window.sessionStorage at every page start, JSON-quoted so that quotes
     * or backslashes cannot break the script.
     */
    var sessionStorageEntries: List<Pair<String, String>> = emptyList()
    var onErrorHandler: (errorCode: Int?, description: String?) -> Unit = NoOpErrorHandler
    var urlOverrideHandler: (Uri) -> Boolean = NoOpUrlOverrideHandler
    var interceptHandler: (WebResourceRequest?) -> WebResourceResponse? = NullResponseInterceptor

    // Only errors of the main frame are reported
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            val errorDescription = error?.description?.toString()
            monitor.logE("onReceivedError - code : ${error?.errorCode} - description : $errorDescription")
            reportError(error?.errorCode, error?.description?.toString())
        }
    }

    // Used when an HTTP error response is received
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (request?.isForMainFrame == true) {
            // The HTTP status, for example 404, becomes errorCode and the reason phrase becomes
            // description, sharing the handler with network errors.
            val statusCode = errorResponse?.statusCode
            val errorDescription = errorResponse?.reasonPhrase
            monitor.logE("onReceivedHttpError - code : $statusCode - description : $errorDescription")
            reportError(statusCode, errorDescription)
        }
    }

    private fun reportError(errorCode: Int?, description: String?) {
        if (lifecycleObserver.isApplicationForeground()) {
            onErrorHandler(errorCode, description)
        } else {
            monitor.logD("Application is in background, so delay webview error management")
            // Each deferred error queues its own callback, and onErrorHandler is read when the
            // callback runs, not when it is queued.
            lifecycleObserver.foregroundObservers.callbacks.add(CallbackRegistry.Lambda {
                onErrorHandler(errorCode, description)
            })
        }
    }

    /**
     * WebView calls this off the UI thread; a null result lets WebView load the request itself.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?) =
        interceptHandler(request)

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // For example, the entry ("token", "a'b") becomes
        // javascript:window.sessionStorage.setItem("token", "a'b");
        sessionStorageEntries.forEach { entry ->
            view.loadUrl(
                "javascript:window.sessionStorage.setItem(${JSONObject.quote(entry.first)}, " +
                    "${JSONObject.quote(entry.second)});"
            )
        }
        onPageStarted()
    }

    override fun onPageFinished(view: WebView, url: String) {
        onPageFinished()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        webResourceRequest: WebResourceRequest
    ): Boolean {
        // True stops WebView from loading the URL; the default handler returns false, so every
        // navigation loads in place.
        val result = urlOverrideHandler(webResourceRequest.url)
        monitor.logD("Should override url ${webResourceRequest.url} : $result")
        return result
    }

    private object NoOpPageStartedAction : () -> Unit {
        override fun invoke() {
            // Do nothing
        }
    }

    private object NoOpPageFinishedAction : () -> Unit {
        override fun invoke() {
            // Do nothing
        }
    }

    private object NullResponseInterceptor : (WebResourceRequest?) -> WebResourceResponse? {
        override fun invoke(request: WebResourceRequest?): WebResourceResponse? {
            return null
        }
    }

    private object NoOpUrlOverrideHandler : (Uri) -> Boolean {
        override fun invoke(url: Uri): Boolean {
            return false
        }
    }

    private object NoOpErrorHandler : (Int?, String?) -> Unit {
        override fun invoke(errorCode: Int?, description: String?) {
            // Do nothing
        }
    }
}
