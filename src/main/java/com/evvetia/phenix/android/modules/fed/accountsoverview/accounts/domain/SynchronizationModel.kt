/*
 * Records one channel's synchronization status and last success date; every field may be null.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain

import java.util.Date

data class SynchronizationModel(
    val channelId: String?,
    val lastSynchroSuccess: Date?,
    val synchroStatus: String?
)
