/*
 * Assembles ExternalAccountDetailFragmentViewModel from seven dependencies resolved in the given
 * scope: coordinator, dispatcher, resources repository, the account, transaction and label-update
 * use cases, and the fast-action items.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExternalAccountDetailFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExternalAccountDetailViewModelDefinition : (Scope, ParametersHolder) -> ExternalAccountDetailFragmentViewModel {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ExternalAccountDetailFragmentViewModel {
        // Named arguments pin each get() to one constructor parameter, and every one of those
        // types must resolve from this scope, otherwise construction fails before the view model
        // exists.
        return ExternalAccountDetailFragmentViewModel(
            coordinator = scope.get(),
            dispatcher = scope.get(),
            resourcesRepository = scope.get(),
            getExternalAccountUseCase = scope.get(),
            getExternalAccountTransactionsUseCase = scope.get(),
            updateExternalAccountLabelUseCase = scope.get(),
            externalAccountDetailFastActionsItems = scope.get()
        )
    }
}
