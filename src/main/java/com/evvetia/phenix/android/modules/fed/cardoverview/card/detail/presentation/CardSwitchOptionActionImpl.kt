package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation

import com.evvetia.phenix.core.designsystem.card.option.ICardSwitchOptionAction

internal class CardSwitchOptionActionImpl(
    private val onSwitchState: suspend (Boolean) -> Boolean?
) : ICardSwitchOptionAction {
    /**
     * Only true accepts the change; false and null (a cancelled operation) both refuse it.
     */
    override suspend fun onSwitchClicked(newState: Boolean) = onSwitchState(newState) == true
}
