/*
 * Wires the insurance tab into Koin: a link source and a link stream as singles, each built once
 * on first request and then shared, and the view model as a factory, rebuilt on every request.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain.InsuranceLinkSource
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain.InsuranceLinkStream
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation.TabInsuranceFragmentViewModel
import org.koin.core.module.Module

object InsuranceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<InsuranceLinkSource> {
            InsuranceRepositoryDefinition.invoke(this, it)
        }
        module.single<InsuranceLinkStream> { InsuranceUseCaseDefinition.invoke(this, it) }
        module.factory<TabInsuranceFragmentViewModel> {
            TabInsuranceViewModelDefinition.invoke(this, it)
        }
    }
}
