/*
 * Routes web view download requests by URL scheme. For a blob URL, injected JavaScript fetches the
 * content inside the page, base64-encodes it and passes it to a JavaScript bridge named Android.
 * An http or https URL goes to the supplied downloadFile callback. Other schemes are ignored.
 */
package com.evvetia.phenix.android.core.sso.presentation.viewmodel

import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebView

class WebViewDownloadListener(
	val webView: WebView,
	val downloadFile: (String) -> Unit
) : DownloadListener {

	override fun onDownloadStart(
		downloadUrl: String,
		userAgent: String?,
		contentDisposition: String?,
		mimetype: String?,
		contentLength: Long
	) {
		when {
			// The injected script calls Android.createFileFromBase64 only when the status is 200,
			// so a bridge with that method must be registered under the name Android, as
			// JavaScriptInterface provides. Any other status ends without a call.
			downloadUrl.startsWith("blob:") -> {
				// A blob URL only lives inside the page: read it there and hand it back as base64
				webView.loadUrl(
					"javascript: var xhr = new XMLHttpRequest();" +
						"xhr.open('GET', '$downloadUrl', true);" +
						"xhr.setRequestHeader('Content-type','application/octet-stream');" +
						"xhr.responseType = 'blob';" +
						"xhr.onload = function(e) {" +
						"    if (this.status == 200) {" +
						"        var blobPdf = this.response;" +
						"        var reader = new FileReader();" +
						"        reader.readAsDataURL(blobPdf);" +
						"        reader.onloadend = function() {" +
						"            base64data = reader.result;" +
						"            Android.createFileFromBase64(base64data);" +
						"        }" +
						"    }" +
						"};" +
						"xhr.send();"
				)
			}
			// userAgent, contentDisposition, mimetype and contentLength are not used. A URL that
			// is neither blob nor http(s), such as data:, matches no branch and does nothing.
			URLUtil.isHttpUrl(downloadUrl) || URLUtil.isHttpsUrl(downloadUrl) -> {
				downloadFile(downloadUrl)
			}
		}
	}
}
