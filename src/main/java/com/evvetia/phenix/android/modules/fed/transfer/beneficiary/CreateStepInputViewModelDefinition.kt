/*
 * Koin definition that wires TransferBeneficiaryCreateStepInputViewModel with six dependencies
 * resolved by the container, including both the create repository and the account information
 * repository. Each get() resolves by the constructor parameter's type when the lambda runs.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel
import org.koin.core.definition.Definition

val CreateStepInputViewModelDefinition: Definition<TransferBeneficiaryCreateStepInputViewModel> = {
    TransferBeneficiaryCreateStepInputViewModel(
        monitor = get(),
        dispatcherService = get(),
        coordinator = get(),
        resourceRepository = get(),
        transferBeneficiaryCreateRepository = get(),
        transferBeneficiaryAccountInformationRepository = get()
    )
}
