/*
 * Carries the JSON fields accessInfos, typeMedia, valueMedia, template and operationId, each
 * optional with a null default, under keys matching the property names.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GenerateOtpJsonRequest(
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "typeMedia") val typeMedia: String? = null,
    @Json(name = "valueMedia") val valueMedia: String? = null,
    @Json(name = "template") val template: String? = null,
    @Json(name = "operationId") val operationId: String? = null

)
