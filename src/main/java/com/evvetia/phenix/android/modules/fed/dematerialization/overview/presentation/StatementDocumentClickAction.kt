/*
 * Turns a (documentId, documentName, mimeType) click into onDocumentClick, run in the view model's
 * scope on its default dispatcher, so it is cancelled when that view model is cleared.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StatementDocumentClickAction(private val viewModel: DematerializationStatementViewModel) :
    (String, String, String) -> Unit {
    override fun invoke(documentId: String, documentName: String, mimeType: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getDefaultDispatcher()) {
            onDocumentClick(
                viewModel,
                documentId,
                documentName,
                mimeType
            )
        }
    }
}
