/*
 * Moshi-mapped description of a build: the application name, codeBoite, Docker image URL, and
 * source revision and repository URL, each an optional string defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

data class NewBuild(
    @Json(name = "applicationName")
    val applicationName: String? = null,
    @Json(name = "codeBoite")
    val codeBoite: String? = null,
    @Json(name = "dockerImageUrl")
    val dockerImageUrl: String? = null,
    @Json(name = "scmRevision")
    val scmRevision: String? = null,
    @Json(name = "scmUrl")
    val scmUrl: String? = null,
)
