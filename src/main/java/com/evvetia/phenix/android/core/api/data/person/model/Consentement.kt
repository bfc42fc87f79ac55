/*
 * Holds one consent record exchanged as JSON through Moshi, with each property bound to the
 * same-named key in its @Json annotation and no values checked here.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * All ten fields are nullable and default to null, so partial JSON still yields an object;
 * dateAcceptation stays a raw Long.
 */
data class Consentement(
    @Json(name = "adresseIP") val adresseIP: String? = null,
    @Json(name = "codeEfs") val codeEfs: String? = null,
    @Json(name = "codeMaj") val codeMaj: String? = null,
    @Json(name = "codeMoyenCommunication") val codeMoyenCommunication: String? = null,
    @Json(name = "codeSensibiliteCommunication") val codeSensibiliteCommunication: String? = null,
    @Json(name = "codeUsageAcceptation") val codeUsageAcceptation: String? = null,
    @Json(name = "dateAcceptation") val dateAcceptation: Long? = null,
    @Json(name = "identifiantUtilisateur") val identifiantUtilisateur: String? = null,
    @Json(name = "numeroPersonne") val numeroPersonne: String? = null,
    @Json(name = "urlServeur") val urlServeur: String? = null
)
