/*
 * Turns a document card click into a background load: it logs the document id and name, then
 * starts a DocumentCardClickLoader with all three click arguments.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import kotlinx.coroutines.launch

internal class DocumentCardClickAdapter(
    private val receiver: DematerializationDocumentsDetailFragmentViewModel
) : (String, String, String) -> Unit {

    override fun invoke(documentId: String, documentName: String, fileName: String) {
        QuickMonitorLogging.logD(
            "onDocumentCardClick on documentId=$documentId and documentName=$documentName"
        )
        // The coroutine lives in the view model's scope and runs on the IO dispatcher, so the
        // repository lookup stays off the main thread.
        receiver.viewModelScope.launch(receiver.dispatcherService.getIoDispatcher()) {
            DocumentCardClickLoader(receiver, documentId, documentName, fileName).load()
        }
    }
}
