/*
 * Deleting a card here only navigates back through the coordinator.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation

internal fun DetailVirtualCardViewModel.deleteCardCoroutine() {
    coordinator.goToBack()
}
