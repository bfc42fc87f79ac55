/*
 * Fetches the detail of one clicked document, then hands the result and the file name to
 * DocumentIntentLauncher. The launcher runs on the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class DocumentCardClickLoader(
    private val viewModel: DematerializationDocumentsDetailFragmentViewModel,
    private val documentId: String,
    private val documentName: String,
    private val fileName: String
) {

    suspend fun load() {
        // first() suspends until the repository flow emits once and ignores later emissions; the
        // lookup is scoped to the view model's sharedVaultId.
        val documentDetails = viewModel.dematerializationRepository
            .getDocumentDetail(
                viewModel.sharedVaultId,
                documentId,
                documentName
            ).first()
        // A new main-dispatcher coroutine is started here, so load() returns without waiting for
        // the launcher.
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
            DocumentIntentLauncher(documentDetails, viewModel, fileName).launch()
        }
    }
}
