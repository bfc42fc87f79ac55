package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import androidx.lifecycle.viewModelScope
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun onDocumentClick(
    viewModel: DematerializationStatementFragmentViewModel,
    statementId: String,
    documentType: String,
    filename: String
) {
    viewModel.viewModelScope.launch {
        // Nothing happens, not even the loader, when there is no vault or vault id.
        viewModel.currentState().vault?.apply {
            vaultId?.also { vaultId ->
                viewModel.loading.isVisible().i(true)
                viewModel.dematerializationRepository.getDocumentDetail(
                    vaultId = vaultId,
                    statementId = statementId,
                    documentType = documentType
                ).first().takeIf {
                    it != null
                }.also { url ->
                    viewModel.viewModelScope.launch(viewModel.dispatcherService.main()) {
                        // The loader is hidden before either outcome; a null URL shows the
                        // document error.
                        viewModel.loading.isVisible().i(false)
                        url ?: viewModel.coordinator.showDocumentError()
                        url?.let {
                            // A false result from openPdf reports the PDF error message.
                            if (!viewModel.coordinator.openPdf(it, filename)) {
                                viewModel.positionCallback?.invoke(R.string.dematerialization_documents_intent_pdf_error)
                            }
                        }
                    }
                }
            }
        }
    }

}
