/*
 * Downloads a PDF identified by `tagKey`, reads the whole response stream into memory, and writes
 * the bytes into the file cache under `fileName`. It emits `PdfSuccess` with the uri returned by
 * the cache. A failed cache write is only logged and ends as `EmptyState`, not as an error. A
 * missing body or stream, and any API error, go through `handleError`.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<IbanBicResult>.readPdf(
    repository: IbanBicRepositoryImpl,
    tagKey: String,
    fileName: String
) {
    repository.run {
        logger.logD("readPdf with path = $tagKey and $fileName")
        // `tagKey` is passed straight to `getPdf`; the log line above calls it a path.
        when (val result = pdfApi.getPdf(tagKey).toFlow().first()) {
            is ApiCallResult.Success -> {
                // The downloaded bytes are cached as a file and exposed through its uri
                result.body?.byteStream()?.let { stream ->
                    emit(stream.readBytes().let { bytes ->
                        repository.fileManagerCache.writeBytes(fileName, bytes)?.let { uri ->
                            IbanBicResult.PdfSuccess(uri)
                        } ?: run {
                            // A null uri from `writeBytes` emits `EmptyState`, so callers cannot
                            // tell it apart from an empty result.
                            logger.logE("Build PDF uri error")
                            IbanBicResult.EmptyState
                        }
                    })
                } ?: run {
                    // Reached when either the body or its `byteStream()` is null.
                    emit(handleError("No response or bytes body provided"))
                }
            }
            is ApiCallResult.Error -> {
                val appError = result.error
                // Uses the same "code : …, body : …" format as `getSummaryPdf`, and an empty
                // string when there is no response.
                appError.asResponse()?.let {
                    "code : ${it.statusCode}, body : ${
                        it.message ?: ""
                    }"
                }.orEmpty().also {
                    emit(handleError(it))
                }
            }
        }
    }
}
