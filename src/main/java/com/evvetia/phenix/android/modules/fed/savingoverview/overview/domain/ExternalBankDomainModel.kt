package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain

import java.util.Date

/**
 * DomainModel for external bank.
 *
 * @param id id of the bank.
 * @param name name of the bank.
 * @param connectionId connection identifier.
 * @param lastSynchroSuccess last success synchronization.
 * @param synchronizations All synchronizations with the bank.
 */
data class ExternalBankDomainModel(
    val id: String,
    val name: String,
    val connectionId: String,
    val lastSynchroSuccess: Date?,
    val synchronizations: List<SynchronizationDomainModel>
)
