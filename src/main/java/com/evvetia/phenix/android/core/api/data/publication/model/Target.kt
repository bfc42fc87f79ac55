/*
 * Moshi model of what a publication targets: channels, site categories, pages, customers and EFS,
 * with each list nullable and defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

/**
 * Only type lacks a default, so Kotlin callers must pass it explicitly, even as null.
 */
data class Target(
    @Json(name = "type") val type: String?,
    @Json(name = "channels") val channels: List<String>? = null,
    @Json(name = "siteCategories") val siteCategories: List<String>? = null,
    @Json(name = "structure") val structure: String? = null,
    @Json(name = "targetedCustomers") val targetedCustomers: List<TargetedCustomers>? = null,
    @Json(name = "targetedCustomersFile") val targetedCustomersFile: String? = null,
    @Json(name = "targetedEFS") val targetedEFS: List<String>? = null,
    @Json(name = "targetedPages") val targetedPages: List<String>? = null
)
