/*
 * Builds the transfer beneficiary overview repository from a monitor, both the plain and the
 * secured V2 controller APIs and a sensitive-operation dependency, all resolved by type from the
 * Koin scope.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.data.TransferBeneficiaryOverviewRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BeneficiaryOverviewRepositoryDefinition : (Scope, ParametersHolder) -> TransferBeneficiaryOverviewRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TransferBeneficiaryOverviewRepository {
        // Parameters are ignored, so every instance gets the same scope-provided dependencies.
        return TransferBeneficiaryOverviewRepository(
            monitor = scope.get(),
            beneficiaryControllerV2Api = scope.get(),
            beneficiaryControllerV2SecuredApi = scope.get(),
            sensitiveOperation = scope.get()
        )
    }
}
