/*
 * Koin definition that assembles TransferBeneficiaryCreateRepository from seven dependencies
 * resolved by the container. Each get() infers its type from the constructor parameter. The named
 * arguments only make the wiring readable and do not pick which bean is injected.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data.TransferBeneficiaryCreateRepository
import org.koin.core.definition.Definition

val CreateBeneficiaryRepositoryDefinition: Definition<TransferBeneficiaryCreateRepository> =
    {
        TransferBeneficiaryCreateRepository(
            monitor = get(),
            countryControllerV2Api = get(),
            beneficiaryControllerV2Api = get(),
            beneficiaryControllerV2SecuredApi = get(),
            clientsAPIPublicV2Api = get(),
            sensitiveOperation = get(),
            apiErrorHandler = get()
        )
    }
