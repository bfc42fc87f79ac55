/*
 * Exposes the badge fetch as a list source by delegating straight to the repository.
 */
package com.evvetia.core.data.common.badge.domain.usecase

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.core.data.common.badge.domain.BadgeDataSource
import com.evvetia.core.data.common.badge.domain.BadgeListSource
import com.evvetia.core.data.common.badge.domain.models.BadgeModel

/**
 * Gives the messaging badge from the repository.
 */
class GetBadgeUseCase(private val repository: BadgeDataSource) : BadgeListSource {

    /**
     * Returns the repository's cached badge when there is one; failures pass through unchanged.
     */
    override suspend fun produce(): Result<BadgeModel> = repository.fetchBadges()
}
