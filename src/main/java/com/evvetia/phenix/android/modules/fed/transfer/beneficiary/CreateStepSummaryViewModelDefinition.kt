/*
 * Koin definition that builds TransferBeneficiaryCreateStepSummaryViewModel from five dependencies
 * resolved by type with get(). It uses the same monitor, dispatcher, coordinator, resource and
 * create repository types as the input step definition.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepSummaryViewModel
import org.koin.core.definition.Definition

val CreateStepSummaryViewModelDefinition: Definition<TransferBeneficiaryCreateStepSummaryViewModel> = {
    TransferBeneficiaryCreateStepSummaryViewModel(
        monitor = get(),
        dispatcherService = get(),
        coordinator = get(),
        resourceRepository = get(),
        transferBeneficiaryCreateRepository = get()
    )
}
