/*
 * Describes a document source read from JSON, with every field nullable and null by default.
 * Because documentBytes is a ByteArray, the generated equals and hashCode compare it by reference,
 * so two copies holding equal bytes are unequal.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class SourceBean(
    @Json(name = "documentBytes") val documentBytes: ByteArray? = null,
    @Json(name = "mgrPartnerCode") val mgrPartnerCode: String? = null,
    @Json(name = "order") val order: Int? = null,
    @Json(name = "path") val path: String? = null,
    @Json(name = "requestId") val requestId: String? = null,
    @Json(name = "sourceType") val sourceType: SourceType? = null,
    @Json(name = "version") val version: Int? = null
) {

    /**
     * Each constant's value matches its JSON name, for example PDF.
     */
    enum class SourceType(val value: String) {
        @Json(name = "MODEL") MODEL("MODEL"),
        @Json(name = "REFERENTIAL") REFERENTIAL("REFERENTIAL"),
        @Json(name = "PDF") PDF("PDF"),
        @Json(name = "BYTES") BYTES("BYTES"),
        @Json(name = "FUTURE") FUTURE("FUTURE"),
        @Json(name = "EDM_REUSE") EDM_REUSE("EDM_REUSE");
    }
}
