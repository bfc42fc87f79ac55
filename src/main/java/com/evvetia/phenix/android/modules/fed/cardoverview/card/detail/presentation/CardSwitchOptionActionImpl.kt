package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation

import com.evvetia.phenix.core.designsystem.card.option.ICardSwitchOptionAction

internal class CardSwitchOptionActionImpl(
    private val onSwitchState: suspend (Boolean) -> Boolean?
) : ICardSwitchOptionAction {
    /**
     * The Boolean? from onSwitchState is returned unchanged, including null.
     */
    override suspend fun onSwitchClicked(newState: Boolean) = onSwitchState(newState)
}
