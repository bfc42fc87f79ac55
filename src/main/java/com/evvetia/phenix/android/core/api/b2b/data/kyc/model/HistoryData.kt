/*
 * Holds one history record decoded by Moshi, keeping dateHeure with its UTC offset as an
 * OffsetDateTime and the other fields as nullable strings.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

data class HistoryData(
    @Json(name = "codeEFS")
    val codeEFS: String? = null,
    @Json(name = "codeOperation")
    val codeOperation: String? = null,
    @Json(name = "dateHeure")
    val dateHeure: OffsetDateTime? = null,
    @Json(name = "noPersonne")
    val noPersonne: String? = null
)
