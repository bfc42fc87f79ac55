/*
 * Handles a block toggle for one card. Blocking first opens a dialog whose click runs
 * blockCardAction on the IO dispatcher. Unblocking calls the repository at once and reacts to its
 * result on the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.CardOperationResult
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.enums.CardBlockingOption
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDialogButtons
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun CardOverviewViewModel.blockCard(card: CardModel) {
    // Holds the requested state, which is the inverse of the current one: a card that is not
    // blocked gives true here.
    val isBlocked = !card.isBlocked
    val cardOption = CardDialogButtons.CardOptionData(
        cardOptionTypeEnum = CardBlockingOption.BLOCK_CARD,
        isActive = isBlocked,
        isChecked = true,
        onClick = {
            viewModelScope.launch(dispatchers.getIoDispatcher()) {
                // Runs in viewModelScope, so it can outlive the blockCard call that built this
                // option.
                blockCardAction(card, isBlocked)
            }
        },
        label = null
    )
    if (isBlocked) {
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            OpenDialogCoroutine(this@blockCard, cardOption)()
        }
    } else {
        isVisibleLiveData.postValue(true)
        val result = cardCommonRepository.updateCardBlocking(
            card.id.toString(),
            isBlocked
        ).first()
        isVisibleLiveData.postValue(false)
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            when (result) {
                is CardOperationResult.Success -> {
                    // Passes the result's own state, while blockCardAction passes a success
                    // boolean instead.
                    coordinator.showBlockingConfirmation(isBlocked, result.state)
                }

                is CardOperationResult.Error -> {
                    // Error leads to the same navigation as showCardsUnavailable; any other result
                    // type does nothing.
                    coordinator.navigateToSmi()
                }

                else -> {
                    // Nothing to do
                }
            }
        }
    }
}
