/*
 * Maps the hyphenated update-beneficiary JSON key to a nullable Boolean.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class BeneficiaryCapability(
    @Json(name = "update-beneficiary")
    val updateBeneficiary: Boolean? = null
)
