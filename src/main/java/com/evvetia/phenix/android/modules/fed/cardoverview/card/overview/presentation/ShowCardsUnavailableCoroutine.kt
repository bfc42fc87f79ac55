/*
 * Navigates through coordinator.navigateToSmi, which is also used when an unblock returns Error.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

internal suspend fun CardOverviewViewModel.showCardsUnavailable() {
    coordinator.navigateToSmi()
}
