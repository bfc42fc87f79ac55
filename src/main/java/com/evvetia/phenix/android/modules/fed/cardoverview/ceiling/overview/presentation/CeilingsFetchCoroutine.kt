/*
 * Reads the card's ceilings from the repository, keeping only the first emitted value. A null is
 * passed to the load step, which treats it as a failure.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation

import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingCardModel
import kotlinx.coroutines.flow.first

internal suspend fun CeilingCardOverviewViewModel.fetchCeilings(cardId: String): CeilingCardModel? {
    return ceilingCardOverviewRepository
        .getCeilings(cardId)
        .first()
}
