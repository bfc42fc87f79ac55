/*
 * Wires the credit tab into Koin: the repository and the CreditsStream use case are singles
 * created once on first request, while the view model is a factory rebuilt per request. The use
 * case resolves CreditsRepository, so the two singles form one chain.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditsRepository
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditsStream
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.presentation.TabCreditFragmentViewModel
import org.koin.core.module.Module

object CreditModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<CreditsRepository> {
            CreditRepositoryDefinition.invoke(this, it)
        }
        module.single<CreditsStream> { CreditUseCaseDefinition.invoke(this, it) }
        module.factory<TabCreditFragmentViewModel> { CreditViewModelDefinition.invoke(this, it) }
    }
}
