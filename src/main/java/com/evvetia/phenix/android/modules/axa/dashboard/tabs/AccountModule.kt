/*
 * Wires the account tab into Koin: the repository and both use cases are singles, built once on
 * first request and then shared, while the view model is a factory, rebuilt on every request. Each
 * lambda hands its scope and parameters to a definition object.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountLabelUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountRepository
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountsUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.presentation.TabAccountFragmentViewModel
import org.koin.core.module.Module

object AccountModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Bound only under AccountRepository, which is the type both use-case definitions ask for.
        module.single<AccountRepository> { AccountRepositoryDefinition.invoke(this, it) }
        module.single<AccountsUseCase> { AccountUseCaseDefinition.invoke(this, it) }
        module.single<AccountLabelUseCase> { AccountSecondaryUseCaseDefinition.invoke(this, it) }
        module.factory<TabAccountFragmentViewModel> { AccountViewModelDefinition.invoke(this, it) }
    }
}
