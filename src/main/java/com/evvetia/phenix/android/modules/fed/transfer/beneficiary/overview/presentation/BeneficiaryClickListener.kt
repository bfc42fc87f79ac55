/*
 * Adapts a TrustedBeneficiarySelectHandler to a View click callback: each instance is bound to one
 * beneficiary, and every invocation ignores the clicked view and passes that beneficiary to the
 * handler.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation

import android.view.View
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.TrustedBeneficiarySelectHandler

/**
 * Beneficiary click listener.
 */
class BeneficiaryClickListener(
    private val handler: TrustedBeneficiarySelectHandler,
    private val beneficiary: BeneficiaryOverviewModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        handler(beneficiary)
    }
}
