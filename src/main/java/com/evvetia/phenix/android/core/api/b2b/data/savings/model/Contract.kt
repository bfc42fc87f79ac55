/*
 * Moshi model for one list entry, whose cryptedContractNumber is the path value for the details
 * and redirection endpoints.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings.model

import com.squareup.moshi.Json

data class Contract(
    @Json(name = "cryptedContractNumber")
    val cryptedContractNumber: String? = null,
    @Json(name = "participants")
    val participants: List<LifeInsuranceParticipant>? = null
)
