/*
 * Document payload of the CreditApi document endpoints, held as a nullable list of byte arrays.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json

data class Edition(
    @Json(name = "pdf")
    val pdf: List<ByteArray>? = null
)
