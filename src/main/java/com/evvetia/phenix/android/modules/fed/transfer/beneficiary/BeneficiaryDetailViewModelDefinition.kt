/*
 * Builds the beneficiary detail view model from eight dependencies, each looked up by type in the
 * Koin scope; the call parameters are not used.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation.BeneficiaryDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BeneficiaryDetailViewModelDefinition : (Scope, ParametersHolder) -> BeneficiaryDetailViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BeneficiaryDetailViewModel {
        // Lookups run on every creation, so each listed dependency, including hasBeneficiaries,
        // needs a definition reachable from this scope.
        return BeneficiaryDetailViewModel(
            technicalMonitor = scope.get(),
            dispatcher = scope.get(),
            beneficiaryDetailRepository = scope.get(),
            coordinator = scope.get(),
            resourceRepository = scope.get(),
            accountInformationRepository = scope.get(),
            transferConfiguration = scope.get(),
            hasBeneficiaries = scope.get()
        )
    }
}
