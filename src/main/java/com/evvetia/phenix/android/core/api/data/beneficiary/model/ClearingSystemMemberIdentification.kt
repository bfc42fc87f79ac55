/*
 * Holds a clearing system id and a member id, both nullable strings read from same-named JSON
 * keys.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class ClearingSystemMemberIdentification(
    @Json(name = "clearingSystemId")
    val clearingSystemId: String? = null,
    @Json(name = "memberId")
    val memberId: String? = null
)
