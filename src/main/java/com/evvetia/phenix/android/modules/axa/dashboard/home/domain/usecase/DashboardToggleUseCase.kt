/*
 * Implements HomeToggleUseCase: transform passes its Boolean input to the repository's
 * setHomeVisible and returns that call's result as its own.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeRepository
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeToggleUseCase

class DashboardToggleUseCase(
    private val dashboardRepository: HomeRepository
) : HomeToggleUseCase {
    override suspend fun transform(input: Boolean) = dashboardRepository.setHomeVisible(input)
}
