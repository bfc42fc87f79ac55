/*
 * Koin definition that constructs TransferBeneficiaryDeleteRepository from a monitor and
 * beneficiaryControllerV2Api. Both are resolved by type through get() when the lambda executes.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.data.TransferBeneficiaryDeleteRepository
import org.koin.core.definition.Definition

val DeleteBeneficiaryDataDefinition: Definition<TransferBeneficiaryDeleteRepository> =
    {
        TransferBeneficiaryDeleteRepository(
            monitor = get(),
            beneficiaryControllerV2Api = get()
        )
    }
