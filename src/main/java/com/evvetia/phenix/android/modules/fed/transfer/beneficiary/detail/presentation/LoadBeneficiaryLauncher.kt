/*
 * Adapts the zip callback of LoadBeneficiaryCoroutine. Each call takes one beneficiary and its
 * update ability, then returns a Job. The Job runs RenderBeneficiaryDetails on the main dispatcher
 * in the view model's scope, using the fixed id and secured-grant flag.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain.TransferBeneficiaryDetailModel
import kotlinx.coroutines.launch

internal class LoadBeneficiaryLauncher(
    private val viewModel: TransferBeneficiaryDetailFragmentViewModel,
    private val beneficiaryId: String,
    private val isSecuredGranted: Boolean
) {
    operator fun invoke(
        beneficiary: TransferBeneficiaryDetailModel?,
        canUpdate: Boolean
    ) = viewModel.viewModelScope.launch(viewModel.dispatcher.getMainDispatcher()) {
        beneficiary.RenderBeneficiaryDetails(viewModel, canUpdate, isSecuredGranted, beneficiaryId)
    }
}
