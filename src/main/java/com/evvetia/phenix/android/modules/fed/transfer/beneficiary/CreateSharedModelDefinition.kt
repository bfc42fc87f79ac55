/*
 * Koin definition that builds TransferBeneficiaryCreateSharedModel from a coordinator and a
 * resource repository. Both are looked up by type through get() when the lambda runs.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateSharedModel
import org.koin.core.definition.Definition

val CreateSharedModelDefinition: Definition<TransferBeneficiaryCreateSharedModel> = {
    TransferBeneficiaryCreateSharedModel(
        coordinator = get(),
        resourceRepository = get()
    )
}
