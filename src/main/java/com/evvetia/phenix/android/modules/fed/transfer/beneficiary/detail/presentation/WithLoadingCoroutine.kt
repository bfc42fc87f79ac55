/*
 * Runs a suspending block between posting loading true and, once the block returns, posting
 * loading false.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

@Suppress("FunctionNaming")
internal suspend fun TransferBeneficiaryDetailFragmentViewModel.WithLoadingCoroutine(block: suspend () -> Unit) {
    loading.postValue(true)
    block()
    loading.postValue(false)
}
