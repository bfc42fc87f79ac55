/*
 * Moshi model of an insurance entry with three nullable flags, a label and a BigDecimal tauxAEA.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * The flags are nullable Booleans, so null means the key was absent, which is distinct from false.
 */
data class Insurance(
    @Json(name = "connectedUser")
    val connectedUser: Boolean? = null,

    @Json(name = "groupInsurance")
    val groupInsurance: Boolean? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "jobLostInsurance")
    val jobLostInsurance: Boolean? = null,

    @Json(name = "tauxAEA")
    val tauxAEA: BigDecimal? = null,
)
