/*
 * Loads one beneficiary for the detail screen. It reads whether the secured UPDATE_BENEFICIARY
 * feature is granted, then zips the beneficiary flow with the update-ability flow. Each pair goes
 * to LoadBeneficiaryLauncher until either flow ends.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip

@Suppress("FunctionNaming")
internal suspend fun TransferBeneficiaryDetailFragmentViewModel.LoadBeneficiaryCoroutine(beneficiaryId: String) {
    val isSecuredGranted = transferConfiguration.isSecuredFeatureGranted("UPDATE_BENEFICIARY")
    val beneficiary = beneficiaryDetailRepository.getBeneficiary(beneficiaryId)
    val ability = beneficiaryDetailRepository.observeBeneficiaryById(beneficiaryId)

    beneficiary.zip(ability, LoadBeneficiaryLauncher(this, beneficiaryId, isSecuredGranted)::invoke).collect()
}
