/*
 * Describes a JSON object parsed by Moshi into a progress state, several string ids, a liveness
 * flag, a nested SyntheseControlData and an untyped typeControl, each null when its key is absent.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class TacheControlData(
    @Json(name = "avancement")
    val avancement: Avancement? = null,
    @Json(name = "controlId")
    val controlId: String? = null,
    @Json(name = "eneId")
    val eneId: String? = null,
    @Json(name = "eneRank")
    val eneRank: String? = null,
    @Json(name = "livenessReady")
    val livenessReady: Boolean? = null,
    @Json(name = "personId")
    val personId: String? = null,
    @Json(name = "synthese")
    val synthese: SyntheseControlData? = null,
    @Json(name = "typeControl")
    val typeControl: Any? = null
) {
    /**
     * Only ENDED, ONGOING and ERROR are accepted; any other progress string fails Moshi's built-in
     * enum adapter.
     */
    enum class Avancement(val value: String) {
        @Json(name = "ENDED")
        ENDED("ENDED"),

        @Json(name = "ONGOING")
        ONGOING("ONGOING"),

        @Json(name = "ERROR")
        ERROR("ERROR")
    }
}
