/*
 * Implements HomeCardsUseCase: each produce call delegates to the repository's loadHomeStatus and
 * returns its result unchanged, without caching anything.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeCardsUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeRepository

class DashboardBackgroundImageFetchUseCase(
    private val dashboardRepository: HomeRepository
) : HomeCardsUseCase {
    override suspend fun produce() = dashboardRepository.loadHomeStatus()
}
