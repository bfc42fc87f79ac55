package com.evvetia.phenix.android.core.api.data.distridonation.model

import com.squareup.moshi.Json

/**
 * One condition of the eligibility of a contract to donations, and whether it is met.
 */
data class Eligibility(
    @Json(name = "eligibilityType") val eligibilityType: EligibilityType? = null,
    @Json(name = "eligible") val eligible: Boolean? = null
) {

    /**
     * Values: OWNERSHIP,LEGALCAPABILITY,CONTRACTTYPE
     */
    enum class EligibilityType(val value: String) {
        @Json(name = "OWNERSHIP") OWNERSHIP("OWNERSHIP"),
        @Json(name = "LEGALCAPABILITY") LEGALCAPABILITY("LEGALCAPABILITY"),
        @Json(name = "CONTRACTTYPE") CONTRACTTYPE("CONTRACTTYPE")
    }
}
