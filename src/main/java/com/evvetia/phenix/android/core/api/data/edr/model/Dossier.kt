/*
 * One message folder's name with its unread and total message counts, each null when absent.
 */
package com.evvetia.phenix.android.core.api.data.edr.model

data class Dossier (
    val nom: String? = null,
    val nombreMessageNonLus: Int? = null,
    val nombreMessageTotal: Int? = null
) {
    override fun toString(): String {
        return "Dossier(nom=$nom, nombreMessageNonLus=$nombreMessageNonLus, nombreMessageTotal=$nombreMessageTotal)"
    }
}
