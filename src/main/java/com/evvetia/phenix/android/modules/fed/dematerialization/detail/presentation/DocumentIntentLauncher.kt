package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation

import android.net.Uri
import com.axabanque.fr.R

internal class DocumentIntentLauncher(
    private val uri: Uri?,
    private val viewModel: DematerializationDocumentsDetailFragmentViewModel,
    private val fileName: String
) {

    fun launch() {
        if (uri != null) {
            val opened: Boolean = viewModel.coordinator.openUri(uri, fileName)
            // If the document cannot be opened, the PDF error string is passed to
            // errorMessageListener.
            if (!opened) {
                viewModel.errorMessageListener.invoke(
                    R.string.dematerialization_documents_intent_pdf_error
                )
            }
        } else {
            // A null Uri opens the service-unavailable screen.
            viewModel.coordinator.openSmi()
        }
    }
}
