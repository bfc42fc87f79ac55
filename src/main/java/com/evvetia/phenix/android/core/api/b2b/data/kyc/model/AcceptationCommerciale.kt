/*
 * Moshi model for one commercial consent entry returned by the optins calls: a communication
 * channel code, its sensitivity code and identifiantBF, each nullable and null by default.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class AcceptationCommerciale(
        @Json(name = "codeMoyenCommunication")
        val codeMoyenCommunication: String? = null,
        @Json(name = "codeSensibiliteMoyenCommunication")
        val codeSensibiliteMoyenCommunication: String? = null,
        @Json(name = "identifiantBF")
        val identifiantBF: String? = null
)
