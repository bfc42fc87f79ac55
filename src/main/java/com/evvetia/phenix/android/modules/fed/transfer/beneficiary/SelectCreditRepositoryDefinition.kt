/*
 * Builds TransferSelectBeneficiaryRepository from a monitor and beneficiaryControllerApi, both
 * resolved by type from the Koin scope; the call parameters are ignored.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.data.TransferSelectBeneficiaryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectCreditRepositoryDefinition : (Scope, ParametersHolder) -> TransferSelectBeneficiaryRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TransferSelectBeneficiaryRepository {
        // It takes the non-V2 controller API, unlike the other beneficiary repositories in this
        // package.
        return TransferSelectBeneficiaryRepository(
            monitor = scope.get(),
            beneficiaryControllerApi = scope.get()
        )
    }
}
