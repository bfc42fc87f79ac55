/*
 * Handles each summary-PDF result: a PdfSummarySuccess starts downloading the file from its URL
 * under its file name, with the download collected by PdfDownloadCollector, while any other result
 * falls back to readPdf.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.presentation

import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import kotlinx.coroutines.flow.FlowCollector

class PdfResultCollector(private val viewModel: IbanBicFragmentViewModel) : FlowCollector<IbanBicResult> {
    override suspend fun emit(value: IbanBicResult) {
        if (value is IbanBicResult.PdfSummarySuccess) {
            viewModel.repository.downloadPdf(
                value.summaryPdf.url,
                value.summaryPdf.fileName
            ).collect(PdfDownloadCollector(viewModel))
        } else {
            viewModel.readPdf()
        }
    }
}
