/*
 * Holds one document version decoded from JSON by Moshi, with its file name nested in a FileName
 * object and the version split into major and minor strings.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a key absent from the JSON leaves that field null.
 */
data class DocumentVersion(
    @Json(name = "dateDuDernierDeclenchementKYC")
    val dateDuDernierDeclenchementKYC: DateDuDernierDeclenchementKYC? = null,
    @Json(name = "filename")
    val filename: FileName? = null,
    @Json(name = "idDocument")
    val idDocument: String? = null,
    @Json(name = "major")
    val major: String? = null,
    @Json(name = "minor")
    val minor: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "url")
    val url: String? = null
)
