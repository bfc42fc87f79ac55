/*
 * Koin definition that builds DashboardBackgroundImageFetchUseCase, which is registered as the
 * HomeCardsUseCase singleton. Its one dependency comes from get() by type.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase.DashboardBackgroundImageFetchUseCase
import org.koin.core.definition.Definition

val DashboardLoadUseCaseDefinition: Definition<DashboardBackgroundImageFetchUseCase> = {
    DashboardBackgroundImageFetchUseCase(get())
}
