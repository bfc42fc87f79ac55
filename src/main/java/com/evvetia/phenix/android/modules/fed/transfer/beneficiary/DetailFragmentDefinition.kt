/*
 * Koin definition that produces a TransferBeneficiaryDetailFragment through its no-argument
 * constructor each time the lambda is invoked.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation.TransferBeneficiaryDetailFragment
import org.koin.core.definition.Definition

val DetailFragmentDefinition: Definition<TransferBeneficiaryDetailFragment> = {
    TransferBeneficiaryDetailFragment()
}
