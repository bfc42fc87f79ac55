/*
 * Decides what editing a beneficiary does. If hasDelay is true and BENEFICIARY_FEATURES_DELAYED is
 * enabled, the coordinator shows the delay error for editing. Otherwise it starts the update flow
 * for beneficiaryId.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule

@Suppress("FunctionNaming")
internal fun TransferBeneficiaryDetailFragmentViewModel.UpdateBeneficiaryAction(beneficiaryId: String, hasDelay: Boolean) {
    if (hasDelay &&
        transferConfiguration.isFeatureEnabled(TransferModule.TransferFeature.BENEFICIARY_FEATURES_DELAYED)
    ) {
        coordinator.showBeneficiaryHasDelayError("BENEFICIARY_FEATURE_EDIT")
    } else {
        coordinator.startBeneficiaryUpdate(beneficiaryId)
    }
}
