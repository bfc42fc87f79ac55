/*
 * Moshi maps this JSON object: a contract number string and a participant list, both optional and
 * null when absent.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings.model

import com.squareup.moshi.Json

data class TopazeLifeInsurance(
    @Json(name = "cryptedContractNumber") val cryptedContractNumber: String? = null,
    @Json(name = "participants") val participants: List<LifeInsuranceParticipant>? = null
)
