package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * DTO for Vault.
 *
 * @property nbDocuments Number of the documents in the vault
 * @property size Size of the vault
 * @property vaultId The Unique IDentifier of the vault
 */
data class Vault(
    @Json(name = "nbDocuments")
    val nbDocuments: Int? = null,
    @Json(name = "size")
    val size: Long? = null,
    @Json(name = "vaultId")
    val vaultId: String? = null,
)
