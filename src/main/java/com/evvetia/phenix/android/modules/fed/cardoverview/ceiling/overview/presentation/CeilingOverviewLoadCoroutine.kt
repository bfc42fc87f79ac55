/*
 * Fetches a card's ceilings and its ceiling update eligibility at the same time, then on the main
 * dispatcher either shows the overview or calls the error handler, which marks the call failed and
 * navigates to the SMI page.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation

import com.evvetia.axolotl.android.common.utils.PairUtils
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingCardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingOverviewState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CeilingCardOverviewViewModel.loadCeilingOverview(cardId: String) {
    coroutineScope {
        val ceilingDeferred: Deferred<CeilingCardModel?> = async { fetchCeilings(cardId) }
        val eligibilityDeferred: Deferred<CeilingOverviewState> = async { fetchEligibility(cardId) }
        // Both requests are already running, so awaiting them in turn waits only as long as the
        // slower one. If either throws, coroutineScope cancels the other and rethrows.
        val ceilingResult = ceilingDeferred.await()
        val eligibilityResult = eligibilityDeferred.await()
        val result = PairUtils.toPair(ceilingResult, eligibilityResult)
        // A null pair is the only failure handled here. Exceptions still reach the caller.
        if (result == null) {
            withContext(dispatcherService.getMainDispatcher()) {
                handleCeilingOverviewError()
            }
        } else {
            withContext(dispatcherService.getMainDispatcher()) {
                updateCeilingOverview(
                    ceiling = result.first,
                    state = result.second
                )
            }
        }
    }
}
