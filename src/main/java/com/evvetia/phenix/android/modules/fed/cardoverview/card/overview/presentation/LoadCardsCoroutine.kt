/*
 * Loads the overview while the visibility flag is raised. It sets isInitialLoad from the
 * activate-card feature, refreshes the banking state, then loads the cards, in that order.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.FastActionFeature

internal suspend fun CardOverviewViewModel.load() {
    isVisibleLiveData.postValue(true)
    isInitialLoad = configuration.isFeatureEnabled(FastActionFeature.ACTIVATE_CARD)
    refreshBankingState()
    loadCards()
    isVisibleLiveData.postValue(false)
}
