/*
 * Specialises the shared beneficiary overview fragment only by passing
 * BeneficiaryScreen.SELECT_CREDIT_TABVIEWPAGER to the base constructor.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.fromTabViewPager

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryScreen

class TransferBeneficiaryOverviewFromTransferTabViewPager :
    BeneficiaryOverviewFragment(BeneficiaryScreen.SELECT_CREDIT_TABVIEWPAGER)
