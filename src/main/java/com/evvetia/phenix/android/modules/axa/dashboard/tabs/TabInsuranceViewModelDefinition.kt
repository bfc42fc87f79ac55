package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation.TabInsuranceFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the view model. All four arguments are resolved from the scope by type; parameters
 * is unused.
 */
object TabInsuranceViewModelDefinition : (Scope, ParametersHolder) -> TabInsuranceFragmentViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TabInsuranceFragmentViewModel = TabInsuranceFragmentViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
