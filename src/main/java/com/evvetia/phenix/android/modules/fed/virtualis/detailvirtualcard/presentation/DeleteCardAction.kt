/*
 * Callable that asks the fragment's view model to delete the fragment's current virtual card, and
 * does nothing while its id is null.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation

/**
 * Class to delete card by id
 */
class DeleteCardAction(private val fragment: DetailVirtualCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.idVirtualCard?.let { cardId ->
            fragment.viewModel.deleteCard(idVirtualCard = cardId)
        }
    }
}
