/*
 * Holds four optional contract strings, each defaulting to null so any subset can be given.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain

data class ContractInfo(
    val contractId: String? = null,
    val contractLabel: String? = null,
    val catalogContract: String? = null,
    val subscribedContract: String? = null
)
