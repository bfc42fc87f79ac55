/*
 * Koin definition that wires BeneficiaryDeleteViewModel with a dispatcher service, a resources
 * repository, a delete repository and a coordinator. Each is looked up by type through get() when
 * the view model is created.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.presentation.BeneficiaryDeleteViewModel
import org.koin.core.definition.Definition

val DeleteViewModelDefinition: Definition<BeneficiaryDeleteViewModel> =
    {
        BeneficiaryDeleteViewModel(
            dispatcherService = get(),
            resourcesRepository = get(),
            deleteRepository = get(),
            coordinator = get()
        )
    }
