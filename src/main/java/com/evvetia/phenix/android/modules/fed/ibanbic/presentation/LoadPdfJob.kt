/*
 * Starts the summary-PDF load: with an encrypted contract number it fetches the summary and hands
 * each result to PdfResultCollector; without one it logs an error and falls back to readPdf.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.presentation

class LoadPdfJob(private val viewModel: IbanBicFragmentViewModel) {
    suspend fun invoke() {
        if (viewModel.iban != null) {
            viewModel.repository.fetchSummaryPdf(viewModel.iban!!)
                .collect(PdfResultCollector(viewModel))
        } else {
            viewModel.monitor.logE(LOAD_PDF_NO_ENCRYPTED_CONTRACT_NUMBER)
            viewModel.readPdf()
        }
    }

    companion object {
        private const val LOAD_PDF_NO_ENCRYPTED_CONTRACT_NUMBER =
            "load PDF : no encrypted contract number provided"
    }
}
