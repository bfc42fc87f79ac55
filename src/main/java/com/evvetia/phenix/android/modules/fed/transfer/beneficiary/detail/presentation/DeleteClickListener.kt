/*
 * Click handler that asks the view model's coordinator to show the delete-beneficiary dialog for
 * the id stored in the view model.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import android.view.View

internal class DeleteClickListener(
    private val viewModel: BeneficiaryDetailViewModel,
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        viewModel.coordinator.showDeleteBeneficiaryDialogFragment(viewModel.beneficiaryId)
    }

}
