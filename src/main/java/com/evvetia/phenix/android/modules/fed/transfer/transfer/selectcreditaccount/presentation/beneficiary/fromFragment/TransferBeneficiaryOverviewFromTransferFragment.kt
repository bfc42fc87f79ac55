/*
 * Specialises the shared beneficiary overview fragment only by handing
 * BeneficiaryScreen.SELECT_CREDIT_FRAGMENT to the base constructor; the class body is empty.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.fromFragment

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryScreen

class TransferBeneficiaryOverviewFromTransferFragment :
    BeneficiaryOverviewFragment(BeneficiaryScreen.SELECT_CREDIT_FRAGMENT)
