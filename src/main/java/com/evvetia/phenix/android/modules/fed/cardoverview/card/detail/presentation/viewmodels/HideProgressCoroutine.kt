/*
 * Hides progress through the view model's shared progress model rather than through the
 * coordinator's router.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

/**
 * Hide progress
 */
class HideProgressCoroutine(private val model: CardDetailFragmentViewModel) {

    operator fun invoke() {
        model.progressSharedModel.hide()
    }

}
