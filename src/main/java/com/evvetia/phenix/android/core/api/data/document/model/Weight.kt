/*
 * Weight is a Moshi-mapped value type with four nullable Boolean flags; each defaults to null, so
 * a missing JSON key stays null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class Weight(
    @Json(name = "proofOfAddress")
    val proofOfAddress: Boolean? = null,
    @Json(name = "proofOfIdentityMajor")
    val proofOfIdentityMajor: Boolean? = null,
    @Json(name = "proofOfIdentityMinor")
    val proofOfIdentityMinor: Boolean? = null,
    @Json(name = "proofOfIncome")
    val proofOfIncome: Boolean? = null,
)
