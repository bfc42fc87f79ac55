/*
 * Opens a contract document by showing the loading indicator and taking the first URI the
 * repository emits for the vault's document. On the main dispatcher it then hides the indicator
 * and opens the URI, or calls openSmi when there is none.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import androidx.lifecycle.viewModelScope
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun DematerializationOverviewViewModel.documentClickCoroutine(
    contractNumber: String,
    documentReference: String,
    mimeType: String,
) {

    // Without a vault, nothing is shown or fetched.
    val vaultId = sharedModel.vault?.vaultId ?: return

    visibility.isVisible.postValue(true)

    val uri =
        dematerializationRepository.getDocumentDetail(vaultId, contractNumber, documentReference)
            .first()

    viewModelScope.launch(dispatcherService.getMainDispatcher()) {
        visibility.isVisible.postValue(false)

        if (uri == null) {
            coordinator.openSmi()
        } else {
            val isOpen = coordinator.openUri(uri, mimeType)
            if (isOpen.not()) {
                onErrorCallback?.let { it(R.string.dematerialization_documents_intent_pdf_error) }
            }
        }
    }
}
