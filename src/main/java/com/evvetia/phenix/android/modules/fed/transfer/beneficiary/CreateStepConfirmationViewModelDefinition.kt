/*
 * Koin definition that builds TransferBeneficiaryCreateStepConfirmationViewModel from four
 * dependencies resolved by type with get(). All four must be registered before this view model is
 * requested.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepConfirmationViewModel
import org.koin.core.definition.Definition

val CreateStepConfirmationViewModelDefinition: Definition<TransferBeneficiaryCreateStepConfirmationViewModel> =
    {
        TransferBeneficiaryCreateStepConfirmationViewModel(
            monitor = get(),
            coordinator = get(),
            resourceRepository = get(),
            configuration = get()
        )
    }
