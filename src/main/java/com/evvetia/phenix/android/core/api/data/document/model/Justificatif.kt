/*
 * Holds one proof record decoded by Moshi: a document code, two photo lists, a priority, a proof
 * type and weight data.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so keys absent from the JSON decode as null.
 */
data class Justificatif(
        @Json(name = "documentCode") val documentCode: String? = null,
        @Json(name = "photos") val photos: List<Photo>? = null,
        @Json(name = "photosLabels") val photosLabels: List<Photo>? = null,
        @Json(name = "priority") val priority: Int? = null,
        @Json(name = "proofType") val proofType: Any? = null,
        @Json(name = "weight") val weight: Weight? = null,
        @Json(name = "weights") val weights: Weight? = null
)
