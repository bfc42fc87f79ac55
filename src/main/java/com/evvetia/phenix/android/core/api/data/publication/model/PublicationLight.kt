/*
 * Moshi model for a short publication summary whose dates, category, state and type all arrive as
 * raw strings, with targeting details nested in a Target object.
 */
package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so the no-argument constructor is valid and JSON keys that are
 * absent leave their fields null.
 */
data class PublicationLight(
    @Json(name = "endingDisplayDate") val endingDisplayDate: String? = null,
    @Json(name = "priority") val priority: Boolean? = null,
    @Json(name = "publicationCategory") val publicationCategory: String? = null,
    @Json(name = "publicationCreator") val publicationCreator: String? = null,
    @Json(name = "publicationID") val publicationID: String? = null,
    @Json(name = "publicationLabel") val publicationLabel: String? = null,
    @Json(name = "publicationLocation") val publicationLocation: String? = null,
    @Json(name = "publicationState") val publicationState: String? = null,
    @Json(name = "publicationType") val publicationType: String? = null,
    @Json(name = "sortDate") val sortDate: String? = null,
    @Json(name = "startingDisplayDate") val startingDisplayDate: String? = null,
    @Json(name = "target") val target: Target? = null
)
