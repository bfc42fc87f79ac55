/*
 * Routes a loaded beneficiary list. A non-null list, even an empty one, is displayed; null logs an
 * error and calls the coordinator's goToSmi.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel

/**
 * @property beneficiaries : contient la liste des bénéficiaires
 * @property viewModel : BeneficiaryOverviewViewModel
 */
class LoadBeneficiariesAction(
        private val beneficiaries: List<BeneficiaryOverviewModel>?,
        private val viewModel: BeneficiaryOverviewViewModel
) {
    fun perform() {
        beneficiaries?.let {
            // with puts the view model in scope so its list-receiver extension displayResult can
            // be called.
            with(viewModel) { it.displayResult() }
        } ?: run {
            viewModel.monitor.logE("Can't get beneficiaries")
            viewModel.coordinator.goToSmi()
        }
    }
}
