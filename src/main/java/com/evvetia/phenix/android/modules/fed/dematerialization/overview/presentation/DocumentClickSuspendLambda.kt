/*
 * Handles a tap on a statement document. If the shared vault has an id, it shows the loader and
 * takes the first document detail emitted for that vault, statement and type. Then, on the main
 * dispatcher, it hides the loader and opens the URL with the filename, or calls openSmi when
 * nothing came back.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import androidx.lifecycle.viewModelScope
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun onDocumentClick(
    viewModel: DematerializationStatementViewModel,
    statementId: String,
    documentType: String,
    filename: String
) {
    viewModel.viewModelScope.launch {
        viewModel.sharedModel.vault?.apply {
            // Without a vault or vault id the tap does nothing.
            vaultId?.also { vaultId ->
                viewModel.visibility.isVisible.postValue(true)
                viewModel.dematerializationRepository.getDocumentDetail(
                    vaultId,
                    statementId,
                    documentType
                ).first().takeIf {
                    it != null
                }.also { url ->
                    viewModel.viewModelScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
                        viewModel.visibility.isVisible.postValue(false)
                        url ?: viewModel.coordinator.openSmi()
                        url?.let {
                            // A false openUri result reports the PDF error string through
                            // positionCallback.
                            if (!viewModel.coordinator.openUri(it, filename)) {
                                viewModel.positionCallback?.invoke(R.string.dematerialization_documents_intent_pdf_error)
                            }
                        }
                    }
                }
            }
        }
    }

}
