/*
 * Koin definition that assembles AccountDetailFragmentViewModel by resolving each of its fifteen
 * collaborators from the scope passed in, and it never reads the parameters holder. Because every
 * dependency comes from that one scope, the view model gets whatever instances the scope holds for
 * these types, including ones other definitions here also request. Several requested types match
 * what sibling definitions return: DetailTabFilter, DetailAccountUseCase, DetailItemsSource and
 * AccountsOverviewConfiguration. If any type has no binding, Koin throws when the view model is
 * requested, not when this object is loaded.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.common.domain.GetTotalUpcomingUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.DetailHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.DetailRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.DetailTabFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsFlowRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.DetailAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.DetailItemsSource
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.AccountDetailFragmentViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.ReconciliationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailFragmentViewModelDefinition : (Scope, ParametersHolder) -> AccountDetailFragmentViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountDetailFragmentViewModel =
        with(scope) {
            // Arguments are positional, so the order of these get calls must follow the
            // constructor's parameter order. Each get takes its type from the explicit type
            // argument, so a reordering compiles only if the parameter types at those positions
            // also match.
            AccountDetailFragmentViewModel(
                get<AccountsOverviewCoordinator>(),
                get<TechnicalLogger>(),
                get<IDispatcherService>(),
                get<DetailRepository>(),
                get<ResourceProvider>(),
                get<OperationsRepository>(),
                get<ReconciliationRepository>(),
                get<DetailTabFilter>(),
                get<AccountsOverviewConfiguration>(),
                get<DetailHolder>(),
                get<DetailAccountUseCase>(),
                get<GetTotalUpcomingUseCase>(),
                get<OperationsFlowRepository>(),
                get<FeatureRepository>(),
                get<DetailItemsSource>()
            )
        }
}
