package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation.TabInsuranceFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the view model. All four arguments are resolved from the scope by type; p2
 * is unused.
 */
object TabInsuranceViewModelDefinition : (Scope, ParametersHolder) -> TabInsuranceFragmentViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): TabInsuranceFragmentViewModel = TabInsuranceFragmentViewModel(p1.get(), p1.get(), p1.get(), p1.get())
}
