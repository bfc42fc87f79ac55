/*
 * Sets share-button visibility with postValue, so the IO-dispatched caller can use it.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.presentation

class LoadVisibilityUpdate(private val viewModel: IbanBicFragmentViewModel, private val visible: Boolean) {
    fun invoke() {
        viewModel.shareButton.isVisible.postValue(visible)
    }
}
