/*
 * Sends a block or unblock request for one card and takes the first result from the repository
 * flow. It then shows the confirmation on the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.CardOperationResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun CardOverviewViewModel.blockCardAction(card: CardModel, blockRequested: Boolean) {
    isVisibleLiveData.postValue(true)
    val result = cardCommonRepository.updateCardBlocking(
        card.id.toString(),
        blockRequested
    ).first()
    isVisibleLiveData.postValue(false)
    // The result is shown from a child of the calling coroutine
    coroutineScope {
        // coroutineScope waits for this child, so the function returns only after the confirmation
        // call ends.
        launch(dispatchers.getMainDispatcher()) {
            // Any result other than Success is reported to the coordinator as a failure.
            coordinator.showBlockingConfirmation(blockRequested, result is CardOperationResult.Success)
        }
    }
}
