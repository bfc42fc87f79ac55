/*
 * Gathers the Koin declarations for the dashboard home screen: one fragment, one view model and
 * six singletons. Each is built by a definition value from this package. Each single is keyed by
 * the interface in its type argument, so callers must request that interface. The concrete class
 * that a definition returns is not registered under its own type.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeBannerUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeCardsUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeCheckUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeDataSource
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeRepository
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeToggleUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragment
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragmentViewModel
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

/**
 * Declaration order does not matter here, because Koin resolves get() calls when an instance is
 * first requested, not while the module loads.
 */
val DashboardModuleDefinition: ModuleDeclaration = {

    fragment<DashboardFragment>(definition = DashboardFragmentDefinition)

    viewModel<DashboardFragmentViewModel>(definition = DashboardViewModelDefinition)

    single<HomeRepository>(definition = DashboardDataDefinition)

    single<HomeBannerUseCase>(definition = DashboardRemoveUseCaseDefinition)

    single<HomeCardsUseCase>(definition = DashboardLoadUseCaseDefinition)

    single<HomeToggleUseCase>(definition = DashboardRefreshUseCaseDefinition)

    single<HomeDataSource>(definition = DashboardFetchUseCaseDefinition)

    single<HomeCheckUseCase>(definition = DashboardSyncUseCaseDefinition)
}
