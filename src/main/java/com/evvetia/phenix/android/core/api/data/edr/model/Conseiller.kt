/*
 * Adviser returned by the adviser endpoint; all four fields are nullable and null by default, so
 * callers must null-check, including the Boolean flag.
 */
package com.evvetia.phenix.android.core.api.data.edr.model

data class Conseiller (
    val id: String? = null,
    val nomPrenom: String? = null,
    val numeroTelephone: String? = null,
    val uniteTerritoriale: Boolean? = null
) {
    override fun toString(): String {
        return "Conseiller(id=$id, nomPrenom=$nomPrenom, numeroTelephone=$numeroTelephone, " +
                "uniteTerritoriale=$uniteTerritoriale)"
    }
}
