package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain

import java.util.Date

/**
 * SynchronizationDomainModel.
 *
 * @param channelId Channel Id.
 * @param lastSynchroSuccess Last success synchronization.
 * @param synchroStatus Synchronization status.
 */
data class SynchronizationDomainModel(
    val channelId: String?,
    val lastSynchroSuccess: Date?,
    val synchroStatus: String?
)
