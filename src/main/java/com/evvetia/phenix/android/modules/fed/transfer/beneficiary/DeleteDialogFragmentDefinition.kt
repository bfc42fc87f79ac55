/*
 * Koin definition that creates TransferBeneficiaryDeleteDialogFragment through its no-argument
 * constructor whenever the container invokes this lambda.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.presentation.TransferBeneficiaryDeleteDialogFragment
import org.koin.core.definition.Definition

val DeleteDialogFragmentDefinition: Definition<TransferBeneficiaryDeleteDialogFragment> = {
    TransferBeneficiaryDeleteDialogFragment()
}
