package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryScreen
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.viewmodel.TransferBeneficiaryOverviewFragmentViewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.fromFragment.BeneficiarySelectCreditFragmentViewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.fromTabViewPager.BeneficiarySelectCreditViewPagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Picks the ViewModel subtype from the screen passed as the first injection parameter. Callers
 * must supply a BeneficiaryScreen at index 0, or elementAt fails.
 */
object BeneficiaryOverviewViewModelDefinition : (Scope, ParametersHolder) -> BeneficiaryOverviewViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BeneficiaryOverviewViewModel {

        // The when is an expression with no else branch, so every BeneficiaryScreen value needs a
        // branch here. Adding a value without one stops compilation.
        return when (parametersHolder.elementAt(0, BeneficiaryScreen::class)) {
            // Both select-credit variants take the same dependencies and no selected-beneficiary
            // holder. Only the overview branch gets one.
            BeneficiaryScreen.SELECT_CREDIT_ACCOUNT_VIEW_PAGER -> {
                BeneficiarySelectCreditViewPagerViewModel(
                    technicalLogger = scope.get(),
                    dispatcherService = scope.get(),
                    repository = scope.get(),
                    transferCoordinator = scope.get(),
                    resourceProvider = scope.get(),
                    transferConfiguration = scope.get(),
                    hasBeneficiaries = scope.get()
                )
            }
            BeneficiaryScreen.SELECT_CREDIT_ACCOUNT_FRAGMENT -> {
                BeneficiarySelectCreditFragmentViewModel(
                    technicalLogger = scope.get(),
                    dispatcherService = scope.get(),
                    repository = scope.get(),
                    transferCoordinator = scope.get(),
                    resourceProvider = scope.get(),
                    transferConfiguration = scope.get(),
                    hasBeneficiaries = scope.get()
                )
            }
            BeneficiaryScreen.OVERVIEW -> {
                // Argument order differs from the other branches, but named arguments make that
                // irrelevant.
                TransferBeneficiaryOverviewFragmentViewModel(
                    technicalLogger = scope.get(),
                    dispatcherService = scope.get(),
                    repository = scope.get(),
                    selectedBeneficiaryHolder = scope.get(),
                    transferCoordinator = scope.get(),
                    transferConfiguration = scope.get(),
                    resourceProvider = scope.get(),
                    hasBeneficiariesUseCase = scope.get()
                )
            }
        }
    }
}
