/*
 * Pairs a vault id with its document count, compared by value.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain

data class VaultModel(
    val nbDocuments: Int,
    val vaultId: String
)
