package com.evvetia.core.data.common.badge.domain.usecase

import com.evvetia.core.data.common.badge.domain.BadgeDataSource
import com.evvetia.core.data.common.badge.domain.BadgeRefreshSource

/**
 * Forgets the badge kept by the repository, so the next fetch asks the server again.
 */
class ClearBadgeUseCase(private val repository: BadgeDataSource) : BadgeRefreshSource {

    override fun invoke() = repository.clear()
}
