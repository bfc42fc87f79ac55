/*
 * Koin definition that constructs TransferBeneficiaryCreateStepInputFragment through its
 * no-argument constructor whenever the container invokes the lambda.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.TransferBeneficiaryCreateStepInputFragment
import org.koin.core.definition.Definition

val CreateStepInputFragmentDefinition: Definition<TransferBeneficiaryCreateStepInputFragment> = {
    TransferBeneficiaryCreateStepInputFragment()
}
