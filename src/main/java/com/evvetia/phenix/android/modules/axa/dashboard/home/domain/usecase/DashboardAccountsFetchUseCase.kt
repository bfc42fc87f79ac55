/*
 * Implements HomeBannerUseCase: each produce call delegates to the repository's loadHomeItems and
 * returns whatever that call yields, unchanged.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeBannerUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeRepository

class DashboardAccountsFetchUseCase(
    private val dashboardRepository: HomeRepository
) : HomeBannerUseCase {
    override suspend fun produce() = dashboardRepository.loadHomeItems()
}
