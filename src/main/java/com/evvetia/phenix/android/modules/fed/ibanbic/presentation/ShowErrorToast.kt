/*
 * Clears the loading flag, then shows a toast with the text of string resource messageId.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.presentation

import androidx.annotation.StringRes

class ShowErrorToast(
    private val viewModel: IbanBicFragmentViewModel,
    @StringRes private val messageId: Int
) {
    fun invoke() {
        viewModel.isLoading.value = false
        viewModel.showToast(viewModel.resourceRepository.fetchString(messageId))
    }
}
