/*
 * Koin definition that builds the CreditBeneficiaryRepository implementation, ignoring the passed
 * parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary

import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.data.CreateCreditBeneficiaryRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain.CreditBeneficiaryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreateCreditBeneficiaryDataFactory : (Scope, ParametersHolder) -> CreditBeneficiaryRepository {
    /**
     * Each scope.get() infers its type from the constructor parameter, and Koin throws at creation
     * time if any of these five dependencies has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreditBeneficiaryRepository =
            CreateCreditBeneficiaryRepository(
                    monitor = scope.get(),
                    beneficiaryControllerApi = scope.get(),
                    parametersControllerApi = scope.get(),
                    sensitiveOperation = scope.get(),
                    apiErrorHandler = scope.get()
            )
}
