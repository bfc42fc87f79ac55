/*
 * Asks the server to print a completed transfer as a PDF, caches the bytes as a file and emits the
 * cache result. The transfer is rebuilt from the summary model and given the id, creation date and
 * type returned after sending. A null value is emitted when the call fails, the body is missing or
 * an IOException occurs.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.data

import android.net.Uri
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data.TransferMapper
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.TransferSuccessModel
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<Uri?>.collectPdf(
    repository: ConfirmationRepository,
    transferModel: TransferModel,
    transferSuccess: TransferSuccessModel
) {
    val pdfApi = repository.pdfControllerApi

    // The same flag feeds both mapper calls, so the rebuilt body and the converted type agree on
    // whether the transfer is internal.
    val isInternalTransfer = TransferValidator.matchesCurrency(transferModel.debitAccount, transferModel.creditAccount)
    val transfer = TransferMapper.toTransfer(transferModel, isInternalTransfer).copy(
        id = transferSuccess.id,
        creationDate = transferSuccess.creationDate,
        transferType = transferSuccess.transferType?.let { TransferMapper.toTransferType(it, isInternalTransfer) }
    )
    // Only the first result of the API flow is awaited.
    val collectUri = when (val result = pdfApi.printUsingPOST(transfer).toFlow().first()) {
        is ApiCallResult.Success -> result.body?.let { body ->
            try {
                val bytes = body.source().inputStream().readBytes()
                // The decoded text is used only to search for the title marker, while the raw
                // bytes are what gets cached.
                val stringBuffer = String(bytes)
                val titleTag = "Title ("
                // Minimal PDF parser to get the FILE NAME
                val fileName =
                    if (stringBuffer.contains(titleTag))
                        // For text containing "Title (Transfer 42)", this yields "Transfer
                        // 42.pdf". The fallback argument of substringAfter is never reached
                        // because contains was checked first.
                        stringBuffer.substringAfter(titleTag, stringBuffer)
                            .substringBefore(")")
                            .trim()
                            .let { "${it}.pdf" }
                    else
                        null
                // When the PDF has no title marker, the file name comes from the send result.
                repository.fileManagerCache.writeBytes(
                    fileName ?: transferSuccess.fileName,
                    bytes
                )
            } catch (e: IOException) {
                repository.monitor.logE("Error occurred when reading response from server", e)
                // Turns read or write failures into a null emission instead of an exception.
                null
            }
        }
        is ApiCallResult.Error -> {
            repository.monitor.logE(result.describe("generatePdf"))
            null
        }
    }
    emit(collectUri)
}
