/*
 * Carries one external account's identifiers, label, currency, optional balance, display flag,
 * type, status and channel id, mostly as plain strings.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain

import java.math.BigDecimal

data class ExternalAccountModel(
    val accountId: String,
    val label: String,
    val currency: String,
    val balance: BigDecimal?,
    val displayed: Boolean,
    val accountType: String,
    val status: String,
    val channelId: String
)
