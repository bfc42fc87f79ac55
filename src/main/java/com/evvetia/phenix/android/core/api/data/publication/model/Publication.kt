/*
 * Moshi-mapped publication from the API: its identity, label, category, type, state, creator and
 * location; its display window and first-view date; a nested message and target; and priority and
 * display flags.
 */
package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

/**
 * Dates stay as raw strings, so callers must parse them before comparing the display window, and
 * nullable Booleans keep an absent flag distinct from false.
 */
data class Publication(
    @Json(name = "endingDisplayDate")
    val endingDisplayDate: String? = null,
    @Json(name = "firstViewDate")
    val firstViewDate: String? = null,
    @Json(name = "message")
    val message: Message? = null,
    @Json(name = "priority")
    val priority: Boolean? = null,
    @Json(name = "publicationCategory")
    val publicationCategory: String? = null,
    @Json(name = "publicationCreator")
    val publicationCreator: String? = null,
    @Json(name = "publicationID")
    val publicationID: String? = null,
    @Json(name = "publicationLabel")
    val publicationLabel: String? = null,
    @Json(name = "publicationLocation")
    val publicationLocation: String? = null,
    @Json(name = "publicationState")
    val publicationState: String? = null,
    @Json(name = "publicationType")
    val publicationType: String? = null,
    @Json(name = "startingDisplayDate")
    val startingDisplayDate: String? = null,
    @Json(name = "target")
    val target: Target? = null,
    @Json(name = "toBeDisplayedOnV360")
    val toBeDisplayedOnV360: Boolean? = null,
)
