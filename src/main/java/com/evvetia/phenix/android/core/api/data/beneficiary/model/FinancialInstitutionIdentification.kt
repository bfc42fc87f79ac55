/*
 * Moshi model identifying a financial institution: bicFi is the only non-null field, while the
 * clearing member id, name and postal address default to null.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class FinancialInstitutionIdentification(
    @Json(name = "bicFi") val bicFi: String,
    @Json(name = "clearingSystemMemberId")
    val clearingSystemMemberId: ClearingSystemMemberIdentification? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "postalAddress") val postalAddress: PostalAddress? = null
)
