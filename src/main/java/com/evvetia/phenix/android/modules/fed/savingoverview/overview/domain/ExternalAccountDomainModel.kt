package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain

import java.math.BigDecimal

/**
 * DomainModel for external account.
 *
 * @param accountId Account identifier.
 * @param label Label of the account.
 * @param currency Currency of the account.
 * @param balance Balance of the account.
 * @param displayed Displayed flag.
 * @param accountType Type of the account.
 * @param status Status of the account.
 * @param channelId Channel identifier.
 */
data class ExternalAccountDomainModel(
    val accountId: String,
    val label: String,
    val currency: String,
    val balance: BigDecimal?,
    val displayed: Boolean,
    val accountType: String,
    val status: String,
    val channelId: String
)
