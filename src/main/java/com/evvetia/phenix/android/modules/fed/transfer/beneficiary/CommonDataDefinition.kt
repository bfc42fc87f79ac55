/*
 * Koin definition that constructs a SelectedBeneficiaryStore with no arguments each time the
 * container invokes it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data.SelectedBeneficiaryStore
import org.koin.core.definition.Definition

val CommonDataDefinition: Definition<SelectedBeneficiaryStore> = { SelectedBeneficiaryStore() }
