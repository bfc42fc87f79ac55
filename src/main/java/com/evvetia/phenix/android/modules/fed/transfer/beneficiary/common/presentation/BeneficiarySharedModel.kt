/*
 * Keeps two Boolean LiveData flags, both false at start, for callers to read and set; being var,
 * the LiveData objects themselves can also be replaced.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

class BeneficiarySharedModel : ViewModel(), KoinComponent {

    companion object {
        const val SCOPE_ID = "TRANSFER_BENEFICIARY_COMMON_SHARED_MODEL"
    }

    var needToReload = MutableLiveData(false)
    var canUpdate = MutableLiveData(false)
}
