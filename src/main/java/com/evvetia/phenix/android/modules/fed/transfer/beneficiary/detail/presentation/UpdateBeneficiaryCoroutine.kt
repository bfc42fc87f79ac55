/*
 * Suspends on hasBeneficiaries.produce() to get hasDelay. It then launches UpdateBeneficiaryAction
 * on the main dispatcher in the given scope and returns without waiting for it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal suspend fun TransferBeneficiaryDetailFragmentViewModel.UpdateBeneficiaryCoroutine(
    coroutineScope: CoroutineScope,
    beneficiaryId: String
) {
    val hasDelay = hasBeneficiaries.produce()
    coroutineScope.launch(dispatcher.getMainDispatcher()) {
        UpdateBeneficiaryAction(beneficiaryId, hasDelay)
    }
}
