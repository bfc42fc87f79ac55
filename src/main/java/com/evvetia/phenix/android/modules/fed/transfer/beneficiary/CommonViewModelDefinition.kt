/*
 * Koin definition that creates BeneficiaryDelayViewModel, with its resourcesRepository resolved
 * from the container by type through get().
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryDelayViewModel
import org.koin.core.definition.Definition

val CommonViewModelDefinition: Definition<BeneficiaryDelayViewModel> = {
    BeneficiaryDelayViewModel(resourcesRepository = get())
}
