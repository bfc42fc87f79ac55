/*
 * Sealed set of results a repository flow emits: loading and empty states without data, and one
 * success type per call carrying its domain model or a file Uri.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.domain

import android.net.Uri

sealed class IbanBicResult {
    object LoadingState : IbanBicResult()
    object EmptyState : IbanBicResult()

    data class RibSuccess(
        val rib: RibModel
    ) : IbanBicResult()

    data class PdfSuccess(
        val uri: Uri
    ) : IbanBicResult()

    data class AccountSummarySuccess(
        val summaryAccount: SummaryAccountModel,
    ) : IbanBicResult()

    data class PdfSummarySuccess(
        val summaryPdf: SummaryPdfModel,
    ) : IbanBicResult()
}
