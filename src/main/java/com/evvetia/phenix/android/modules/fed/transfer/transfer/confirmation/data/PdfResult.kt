package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.data

import java.io.File

/**
 * Outcome of a receipt request: no receipt for the transfer type, the downloaded file, or a
 * failure.
 */
sealed class PdfResult {
    object Nothing : PdfResult()

    data class Success(val file: File) : PdfResult()

    data class Error(val message: String?) : PdfResult()
}
