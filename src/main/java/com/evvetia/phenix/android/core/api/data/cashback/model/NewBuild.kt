/*
 * Moshi model for a build record: the first four fields are non-nullable with no defaults, while
 * codeBoite is nullable and defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.cashback.model

import com.squareup.moshi.Json

data class NewBuild(
    @Json(name = "applicationName")
    val applicationName: String,
    @Json(name = "scmUrl")
    val scmUrl: String,
    @Json(name = "scmRevision")
    val scmRevision: String,
    @Json(name = "dockerImageUrl")
    val dockerImageUrl: String,
    @Json(name = "codeBoite")
    val codeBoite: String? = null
)
