/*
 * Exposes to page JavaScript a method that turns a base64 data URL into a cached file and opens
 * it. The work runs on the main dispatcher. It strips the data URL prefix and decodes the payload.
 * It then derives an extension from the MIME type, writes the bytes through the BinaryFileWriter
 * and opens the returned URI through the AppLauncher. Any exception is only logged.
 */
package com.evvetia.phenix.android.core.sso.utils

import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import java.util.regex.Pattern
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils

class JavaScriptInterface(
	private val dispatcher: IDispatcherService,
	private val fileManagerCache: BinaryFileWriter,
	private val outgoingModuleAction: AppLauncher
) {

	@JavascriptInterface
	fun createFileFromBase64(base64Data: String) {
		// launch returns at once, so the JavaScript caller gets no result or error back.
		GlobalScope.launch(dispatcher.getMainDispatcher()) {
			try {
				// Strip the "data:<mime>;base64," prefix before decoding
				val cleanData = Pattern.compile(BLOB_DATA_PREFIX_REGEX)
					.matcher(base64Data).replaceAll("")
				val data = Base64.decode(cleanData, Base64.NO_PADDING)

				// Example: for data:application/pdf;base64,... the text between data: and the
				// first ; is application/pdf, which maps to pdf. If there is no match or the MIME
				// type has no known extension, pdf is used.
				val extension = StringUtils.substringBetween(base64Data, DASH_DATA, SEMI_COLON)?.let {
					MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
				} ?: "pdf"
				// The name is the current time in milliseconds, a dot and the extension.
				val filename = System.currentTimeMillis().toString().plus(DOT).plus(extension)

				val uri = fileManagerCache.writeBytes(filename, data)

				outgoingModuleAction.startIntentOpenUri(
					mapOf(
						"IOutgoingTechnicalModule.uri" to uri
					)
				)
			} catch (e: Exception) {
				QuickMonitorLogging.logE("createFileFromBase64 exception: $e")
			}
		}
	}

	companion object {
		/**
		 * Matches a leading data:, a run of non-whitespace characters and ;base64,, so replaceAll
		 * leaves only the payload.
		 */
		private const val BLOB_DATA_PREFIX_REGEX = "^(data:)[\\S]+(;base64,)"
		private const val DASH_DATA = "data:"
		private const val SEMI_COLON = ";"
		private const val DOT = "."
	}
}
