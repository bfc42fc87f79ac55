/*
 * Moshi model of a claim message with sender, subject and content, nesting a PersonInfos object
 * under the infos key.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class Claim(
    @Json(name = "codeefs") val codeefs: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "infos") val infos: PersonInfos? = null,
    @Json(name = "sender") val sender: String? = null,
    @Json(name = "subject") val subject: String? = null
)
