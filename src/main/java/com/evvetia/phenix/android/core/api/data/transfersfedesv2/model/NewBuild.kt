/*
 * Moshi model of a build: application, docker image, and source-control revision and URL; each
 * field defaults to null when its key is absent.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json

data class NewBuild(
    @Json(name = "applicationName") val applicationName: String? = null,
    @Json(name = "codeBoite") val codeBoite: String? = null,
    @Json(name = "dockerImageUrl") val dockerImageUrl: String? = null,
    @Json(name = "scmRevision") val scmRevision: String? = null,
    @Json(name = "scmUrl") val scmUrl: String? = null
)
