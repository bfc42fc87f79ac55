/*
 * Koin definition that builds DashboardToggleUseCase, which is registered as the HomeToggleUseCase
 * singleton. Its one dependency is resolved by type.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase.DashboardToggleUseCase
import org.koin.core.definition.Definition

val DashboardRefreshUseCaseDefinition: Definition<DashboardToggleUseCase> = {
    DashboardToggleUseCase(get())
}
