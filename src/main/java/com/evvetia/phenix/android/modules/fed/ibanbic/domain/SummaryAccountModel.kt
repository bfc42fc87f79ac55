/*
 * Pairs an account label with its encrypted and subscribed contract numbers.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.domain

data class SummaryAccountModel(
    val label: String,
    val contractNumberEncrypted: String,
    val contractNumberSubscribed: String
)
