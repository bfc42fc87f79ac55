/*
 * One day's opening hours as a morning and an evening range, each bound kept as a nullable string,
 * not parsed into a time.
 */
package com.evvetia.phenix.android.core.api.data.edr.model

data class HoraireOuverture (
    val jour: String? = null,
    val heureDebutMatin: String? = null,
    val heureFinMatin: String? = null,
    val heureDebutSoir: String? = null,
    val heureFinSoir: String? = null
) {
    override fun toString(): String {
        return "HoraireOuverture(jour=$jour, heureDebutMatin=$heureDebutMatin, heureFinMatin=$heureFinMatin, heureDebutSoir=$heureDebutSoir, heureFinSoir=$heureFinSoir)"
    }
}
