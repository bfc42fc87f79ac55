package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation.BeneficiaryDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the detail ViewModel. Each dependency is resolved by type from the given
 * scope, so each must be registered there. The parameters are never read.
 */
object BeneficiaryDetailViewModelDefinition : (Scope, ParametersHolder) -> BeneficiaryDetailViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BeneficiaryDetailViewModel {
        return BeneficiaryDetailViewModel(
            monitor = scope.get(),
            dispatcherService = scope.get(),
            transferBeneficiaryDetailRepository = scope.get(),
            coordinator = scope.get(),
            resourceRepository = scope.get(),
            accountInformationRepository = scope.get(),
            configuration = scope.get(),
            beneficiaryGetHasDelayToAddUseCase = scope.get()
        )
    }
}
