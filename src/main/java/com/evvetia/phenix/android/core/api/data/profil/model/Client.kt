/*
 * Holds a client's profile parts, each read by Moshi from the JSON key of the same name.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

/**
 * Every part is nullable and defaults to null, so a Client can be built with any subset.
 */
data class Client(
    @Json(name = "adressePrincipale") val adressePrincipale: Adresse? = null,
    @Json(name = "infoCivilite") val infoCivilite: InfoCivilite? = null,
    @Json(name = "infoFamille") val infoFamille: InfoFamille? = null,
    @Json(name = "infoLogement") val infoLogement: InfoLogement? = null,
    @Json(name = "infoNaissance") val infoNaissance: InfoNaissance? = null
)
