/*
 * Models the beneficiary creation screen's states; only Success carries a result, a
 * BeneficiaryTarget, and only Failure carries a message, while Loading, Idle and Dismissed hold no
 * data.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget

sealed class CreateCreditBeneficiaryState {
    class Success(val result: TransferCreditTarget.BeneficiaryTarget) :
        CreateCreditBeneficiaryState()

    class Failure(val message: String) : CreateCreditBeneficiaryState()
    class Loading : CreateCreditBeneficiaryState()
    class Idle : CreateCreditBeneficiaryState()
    class Dismissed : CreateCreditBeneficiaryState()
}
