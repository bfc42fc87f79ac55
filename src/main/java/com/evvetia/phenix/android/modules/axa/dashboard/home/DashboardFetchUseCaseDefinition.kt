/*
 * Koin definition that builds DashboardAccessUseCase, which the module registers as the
 * HomeDataSource singleton.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase.DashboardAccessUseCase
import org.koin.core.definition.Definition

val DashboardFetchUseCaseDefinition: Definition<DashboardAccessUseCase> = {
    DashboardAccessUseCase(get())
}
