/*
 * Click handler that starts a beneficiary update on the view model's IO dispatcher for the id
 * stored in the view model.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BeneficiaryActionClickListener(
    private val viewModel: BeneficiaryDetailViewModel,
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // The id is read once at click time and captured by the coroutine.
        val beneficiaryId = viewModel.beneficiaryId
        viewModel.viewModelScope.launch(viewModel.dispatcher.getIoDispatcher()) {
            viewModel.UpdateBeneficiaryCoroutine(this, beneficiaryId)
        }
    }
}
