/*
 * Builds the beneficiary detail repository for Koin from a monitor and the V2 controller API, both
 * taken from the scope being resolved; the call parameters are ignored.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.data.BeneficiaryDetailRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BeneficiaryDetailRepositoryDefinition : (Scope, ParametersHolder) -> BeneficiaryDetailRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BeneficiaryDetailRepositoryImpl {
        // Each scope.get() resolves by the constructor parameter's type, so a missing definition
        // makes this construction fail.
        return BeneficiaryDetailRepositoryImpl(
            monitor = scope.get(),
            beneficiaryControllerV2Api = scope.get()
        )
    }
}
