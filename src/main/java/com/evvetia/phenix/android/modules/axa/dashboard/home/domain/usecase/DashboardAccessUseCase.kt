/*
 * Implements HomeDataSource by passing each loadHomeData item id straight to the repository's
 * dismissHomeItem, returning nothing and adding no checks of its own.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase

import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeDataSource
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeRepository

class DashboardAccessUseCase(
    private val dashboardRepository: HomeRepository
) : HomeDataSource {
    override suspend fun loadHomeData(homeItemId: String) {
        dashboardRepository.dismissHomeItem(homeItemId)
    }
}
