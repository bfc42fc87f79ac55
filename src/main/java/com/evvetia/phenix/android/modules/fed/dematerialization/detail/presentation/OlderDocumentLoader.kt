package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentSort
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class OlderDocumentLoader(private val viewModel: DematerializationDocumentsDetailFragmentViewModel) {

    suspend fun load() {
        // Page 1 sorted by ascending date, so its first entry is the oldest document matching the
        // current filter. Only the first emission is used.
        val documents = viewModel.dematerializationRepository.getDocuments(
            vaultId = viewModel.sharedVaultId,
            page = 1,
            sort = DocumentSort.DATE_ASCENDING,
            filter = viewModel.documentSearchFilter
        ).first()
        // Populating the spinner touches view-model UI state, so it runs on the main dispatcher.
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main()) {
            OlderDocumentSpinnerPopulator(documents, viewModel).populate()
        }
    }
}
