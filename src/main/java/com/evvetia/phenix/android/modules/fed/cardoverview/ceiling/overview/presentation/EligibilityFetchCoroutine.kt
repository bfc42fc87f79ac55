/*
 * Reads the card's ceiling update eligibility from the repository, keeping only the first
 * emission. first() throws if the flow completes without emitting.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation

import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingOverviewState
import kotlinx.coroutines.flow.first

internal suspend fun CeilingCardOverviewViewModel.fetchEligibility(cardId: String): CeilingOverviewState {
    return ceilingCardOverviewRepository
        .getCeilingsUpdateEligibility(cardId)
        .first()
}
