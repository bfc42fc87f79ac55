/*
 * Result wrapper holding an optional dossier, which is null when no dossier is returned.
 */
package com.evvetia.phenix.android.core.api.data.edr.model

data class RecupererDossier(
    val dossier: Dossier? = null,
)
