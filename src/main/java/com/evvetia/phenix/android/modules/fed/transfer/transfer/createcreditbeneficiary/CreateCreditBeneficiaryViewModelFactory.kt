/*
 * Koin definition that builds CreateCreditBeneficiaryViewModel from five dependencies resolved
 * from the scope, ignoring the passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary

import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation.CreateCreditBeneficiaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreateCreditBeneficiaryViewModelFactory : (Scope, ParametersHolder) -> CreateCreditBeneficiaryViewModel {
    /**
     * Because this is registered as a factory, each request yields a new view model, though they
     * all receive the same single repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateCreditBeneficiaryViewModel =
            CreateCreditBeneficiaryViewModel(
                    createCreditBeneficiaryRepository = scope.get(),
                    dispatcherService = scope.get(),
                    resourceRepository = scope.get(),
                    coordinator = scope.get(),
                    monitor = scope.get()
            )
}
