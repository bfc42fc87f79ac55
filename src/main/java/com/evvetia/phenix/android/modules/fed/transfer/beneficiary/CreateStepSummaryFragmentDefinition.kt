/*
 * Koin definition that creates TransferBeneficiaryCreateStepSummaryFragment with no constructor
 * arguments each time the container invokes this lambda.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.TransferBeneficiaryCreateStepSummaryFragment
import org.koin.core.definition.Definition

val CreateStepSummaryFragmentDefinition: Definition<TransferBeneficiaryCreateStepSummaryFragment> = {
    TransferBeneficiaryCreateStepSummaryFragment()
}
