/*
 * Asks the configuration whether the secured feature keyed "MODULE" is granted, then launches an
 * IO-dispatched coroutine that posts this as share-button visibility; invoke returns before that
 * post.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadSecuredFeature(private val viewModel: IbanBicFragmentViewModel) {
    suspend fun invoke() {
        val result =
            viewModel.ibanBicConfiguration.isSecuredFeatureGranted("MODULE")
        viewModel.viewModelScope.launch(viewModel.dispatcher.getIoDispatcher()) {
            LoadVisibilityUpdate(viewModel, result).invoke()
        }
    }
}
