/*
 * Koin definition that creates a BeneficiaryDelayDialog with its no-argument constructor each time
 * the container invokes this lambda.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryDelayDialog
import org.koin.core.definition.Definition

val CommonFragmentDefinition: Definition<BeneficiaryDelayDialog> = {
    BeneficiaryDelayDialog()
}
