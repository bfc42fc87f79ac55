package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

/**
 * The detail screen's view model, under the name its helpers use.
 */
typealias TransferBeneficiaryDetailFragmentViewModel = BeneficiaryDetailViewModel
