/*
 * Groups a bank connection with its last successful sync date and its per-channel synchronization
 * records.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain

import java.util.Date

data class BankModel(
    val id: String,
    val name: String,
    val connectionId: String,
    val lastSynchroSuccess: Date?,
    val synchronizations: List<SynchronizationModel>
)
