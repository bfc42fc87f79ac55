package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel

/**
 * Called with the beneficiary whose card was clicked.
 */
typealias TrustedBeneficiarySelectHandler = (BeneficiaryOverviewModel) -> Unit
