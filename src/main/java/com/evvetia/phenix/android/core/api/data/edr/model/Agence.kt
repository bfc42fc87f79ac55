/*
 * Holds an agency's contact details, opening hours and up to six address lines as read from the
 * agency endpoint; every field is nullable and defaults to null, so absent values stay null.
 */
package com.evvetia.phenix.android.core.api.data.edr.model

data class Agence (
    val nom: String? = null,
    val numeroTelephone: String? = null,
    val numeroFax: String? = null,
    val horaireOuvertures: List<HoraireOuverture>? = null,
    val adresse1: String? = null,
    val adresse2: String? = null,
    val adresse3: String? = null,
    val adresse4: String? = null,
    val adresse5: String? = null,
    val adresse6: String? = null,
    val numeroStructure: String? = null,
    val siren: String? = null
) {
    /**
     * Prints every field, rendering the opening hours through each HoraireOuverture's own
     * toString.
     */
    override fun toString(): String {
        return "Agence(nom=$nom, numeroTelephone=$numeroTelephone, numeroFax=$numeroFax, " +
                "horaireOuvertures=$horaireOuvertures, adresse1=$adresse1, adresse2=$adresse2, " +
                "adresse3=$adresse3, adresse4=$adresse4, adresse5=$adresse5, adresse6=$adresse6, " +
                "numeroStructure=$numeroStructure, siren=$siren)"
    }
}
