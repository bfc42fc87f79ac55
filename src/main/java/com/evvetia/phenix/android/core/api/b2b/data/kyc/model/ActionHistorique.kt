/*
 * Moshi model for one KYC history action: an operation code and dateHeure as a Long, both
 * nullable.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class ActionHistorique(
        @Json(name = "codeOperation")
        val codeOperation: String? = null,
        @Json(name = "dateHeure")
        val dateHeure: Long? = null
)
