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
            BeneficiaryScreen.SELECT_CREDIT_TABVIEWPAGER -> {
                BeneficiarySelectCreditViewPagerViewModel(
                    monitor = scope.get(),
                    dispatcherService = scope.get(),
                    transferBeneficiaryOverviewRepository = scope.get(),
                    coordinator = scope.get(),
                    resourceRepository = scope.get(),
                    configuration = scope.get(),
                    beneficiaryGetHasDelayToAddUseCase = scope.get()
                )
            }
            BeneficiaryScreen.SELECT_CREDIT_FRAGMENT -> {
                BeneficiarySelectCreditFragmentViewModel(
                    monitor = scope.get(),
                    dispatcherService = scope.get(),
                    transferBeneficiaryOverviewRepository = scope.get(),
                    coordinator = scope.get(),
                    resourceRepository = scope.get(),
                    configuration = scope.get(),
                    beneficiaryGetHasDelayToAddUseCase = scope.get()
                )
            }
            BeneficiaryScreen.OVERVIEW -> {
                // Argument order differs from the other branches, but named arguments make that
                // irrelevant.
                TransferBeneficiaryOverviewFragmentViewModel(
                    monitor = scope.get(),
                    dispatcherService = scope.get(),
                    transferBeneficiaryOverviewRepository = scope.get(),
                    transferBeneficiaryAccountInformationRepository = scope.get(),
                    coordinator = scope.get(),
                    configuration = scope.get(),
                    resourceRepository = scope.get(),
                    beneficiaryGetHasDelayToAddUseCase = scope.get()
                )
            }
        }
    }
}
