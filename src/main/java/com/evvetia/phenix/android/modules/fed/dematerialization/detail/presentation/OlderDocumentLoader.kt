/*
 * Looks up the oldest document of the view model's document type and hands the list to
 * OlderDocumentSpinnerPopulator on the main dispatcher. The populator fills the year spinner from
 * that document's year.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentSort
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class OlderDocumentLoader(private val viewModel: DematerializationDocumentsDetailFragmentViewModel) {

    suspend fun load() {
        // DATE_ASCENDING puts the oldest document first, which is the only item the populator
        // reads; first() takes a single emission.
        val documents = viewModel.dematerializationRepository.getDocuments(
            viewModel.sharedVaultId,
            1,
            DocumentSort.DATE_ASCENDING,
            null,
            null,
            viewModel.documentType
        ).first()
        // The populator runs in its own main-dispatcher coroutine, so load() does not wait for it.
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
            OlderDocumentSpinnerPopulator(documents, viewModel).populate()
        }
    }
}
