/*
 * Koin definition that builds DashboardAccountsFetchUseCase, which is registered as the
 * HomeBannerUseCase singleton. get() supplies its one constructor dependency.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase.DashboardAccountsFetchUseCase
import org.koin.core.definition.Definition

val DashboardRemoveUseCaseDefinition: Definition<DashboardAccountsFetchUseCase> = {
    DashboardAccountsFetchUseCase(get())
}
