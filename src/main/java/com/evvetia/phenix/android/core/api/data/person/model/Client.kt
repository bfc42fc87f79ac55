package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * The information of a client: external id, civility, contacts and legal capacity. Every field is nullable with a
 * null default.
 */
data class Client(
    @Json(name = "contacts")
    val contacts: List<BasicContact>? = null,
    @Json(name = "idExterne")
    val idExterne: String? = null,
    @Json(name = "infoCivilite")
    val infoCivilite: InfoCivilite? = null,
    @Json(name = "infoCapaciteJuridique")
    val infoCapaciteJuridique: InfoCapaciteJuridique? = null
)
