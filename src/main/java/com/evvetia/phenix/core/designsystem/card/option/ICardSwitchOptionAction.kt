/*
 * Handles a switch click by suspending, then returns a Boolean result.
 */
package com.evvetia.phenix.core.designsystem.card.option

interface ICardSwitchOptionAction {
    suspend fun onSwitchClicked(newState: Boolean): Boolean
}
