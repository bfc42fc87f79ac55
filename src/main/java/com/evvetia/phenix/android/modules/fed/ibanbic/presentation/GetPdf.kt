package com.evvetia.phenix.android.modules.fed.ibanbic.presentation

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicRepository
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import kotlinx.coroutines.flow.last

/**
 * Fetches the summary PDF reference of the encrypted contract number, then downloads that PDF.
 * Gives PdfSuccess with the cached file's uri, or EmptyState when a step fails.
 */
internal suspend fun IbanBicRepository.getPdf(
    monitor: TechnicalLogger,
    contractNumberEncrypted: String?
): IbanBicResult {
    val summary = contractNumberEncrypted?.let { fetchSummaryPdf(it).last() }
    if (summary !is IbanBicResult.PdfSummarySuccess) {
        monitor.logE("load PDF : no summary PDF for the encrypted contract number")
        return IbanBicResult.EmptyState
    }
    return downloadPdf(summary.summaryPdf.url, summary.summaryPdf.fileName).last()
}
