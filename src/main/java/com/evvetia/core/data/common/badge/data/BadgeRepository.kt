/*
 * Fetches the unread count of the inbox folder from the EDR API and turns it into a badge. The
 * badge is kept in memory so that later calls skip the network until clear empties it. Only
 * successes are kept.
 */
package com.evvetia.core.data.common.badge.data

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.core.data.common.badge.domain.BadgeDataSource
import com.evvetia.core.data.common.badge.domain.models.BadgeModel
import com.evvetia.phenix.android.core.api.data.edr.api.EdrApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The messaging badge: the number of unread messages of the advisor messaging inbox, read from the
 * EDR API once and kept until [clear].
 */
class BadgeRepository(
    private val edrApi: EdrApi,
    private val resourceProvider: ResourceProvider
) : BadgeDataSource {

    /**
     * Null means nothing is cached; only a successful fetch sets it.
     */
    private var badge: BadgeModel? = null

    override suspend fun fetchBadges(): Result<BadgeModel> = withContext(Dispatchers.IO) {
        // A cached badge is returned at once, without a request.
        badge?.let { return@withContext Result.Success(it) }
        try {
            // execute() blocks the calling thread, which is why the body runs on Dispatchers.IO.
            val response = edrApi.getDossier(INBOX_FOLDER).execute()
            val unread = response.body()?.dossier?.nombreMessageNonLus
            // A failed status or a missing count becomes a Failure carrying the HTTP code. It is
            // not cached, so the next call retries.
            if (!response.isSuccessful || unread == null) {
                Result.Failure(message = "Inbox unavailable: ${response.code()}")
            } else {
                // For 3 unread messages the badge is "3" and visible; for 0 it is "0" and hidden.
                Result.Success(BadgeModel(unread.toString(), unread > 0).also { badge = it })
            }
        } catch (e: Exception) {
            // Network and parsing errors are caught and returned as a Failure rather than thrown,
            // and they are not cached either.
            Result.Failure(message = e.message, throwable = e)
        }
    }

    override fun clear() {
        badge = null
    }

    companion object {
        private const val INBOX_FOLDER = "reception"
    }
}
