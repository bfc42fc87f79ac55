/*
 * Koin definition that instantiates TransferBeneficiaryCreateStepConfirmationFragment with its
 * no-argument constructor. Each invocation of the lambda yields a new fragment object.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.TransferBeneficiaryCreateStepConfirmationFragment
import org.koin.core.definition.Definition

val CreateStepConfirmationFragmentDefinition: Definition<TransferBeneficiaryCreateStepConfirmationFragment> =
    { TransferBeneficiaryCreateStepConfirmationFragment() }
