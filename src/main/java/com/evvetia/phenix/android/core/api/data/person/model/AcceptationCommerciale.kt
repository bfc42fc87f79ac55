/*
 * Holds one commercial acceptance record mapped by Moshi, with each property tied to a same-named
 * JSON key; every property is nullable and defaults to null, so a key missing from the JSON leaves
 * that property null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class AcceptationCommerciale(

    @Json(name = "codeMoyenCommunication")
    val codeMoyenCommunication: kotlin.String? = null,

    @Json(name = "codeSensibiliteMoyenCommunication")
    val codeSensibiliteMoyenCommunication: kotlin.String? = null,

    @Json(name = "codeUsageAcceptation")
    val codeUsageAcceptation: kotlin.String? = null,

    @Json(name = "dateAcceptation")
    val dateAcceptation: kotlin.Long? = null,

    @Json(name = "identifiantBF")
    val identifiantBF: kotlin.String? = null
) {
    /**
     * Lists all five properties in declaration order; a null value prints as the text null.
     */
    override fun toString(): String {
        return "AcceptationCommerciale(codeMoyenCommunication=$codeMoyenCommunication, codeSensibiliteMoyenCommunication=$codeSensibiliteMoyenCommunication, codeUsageAcceptation=$codeUsageAcceptation, dateAcceptation=$dateAcceptation, identifiantBF=$identifiantBF)"
    }
}
