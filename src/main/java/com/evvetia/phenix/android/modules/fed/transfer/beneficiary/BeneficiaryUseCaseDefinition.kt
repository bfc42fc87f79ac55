/*
 * Koin definition that builds HasBeneficiaries, with get() resolving its repository from the
 * container by the constructor parameter's type.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.usecases.HasBeneficiaries
import org.koin.core.definition.Definition

val BeneficiaryUseCaseDefinition: Definition<HasBeneficiaries> = {
    HasBeneficiaries(repository = get())
}
