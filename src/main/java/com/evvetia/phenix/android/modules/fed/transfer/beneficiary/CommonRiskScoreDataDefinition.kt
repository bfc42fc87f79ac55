/*
 * Koin definition that wires BeneficiaryRepository by resolving riskScoreApi and monitor through
 * get(). Creation fails if either type is not registered.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data.BeneficiaryRepository
import org.koin.core.definition.Definition

val CommonRiskScoreDataDefinition: Definition<BeneficiaryRepository> = {
    BeneficiaryRepository(riskScoreApi = get(), monitor = get())
}
