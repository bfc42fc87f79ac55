/*
 * Koin definition lambda that builds a BeneficiarySharedModel with no dependencies whenever the
 * container invokes it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiarySharedModel
import org.koin.core.definition.Definition

val BeneficiarySharedModelDefinition: Definition<BeneficiarySharedModel> = {
    BeneficiarySharedModel()
}
