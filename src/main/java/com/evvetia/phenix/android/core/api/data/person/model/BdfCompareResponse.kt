/*
 * Wraps one JSON flag, foundInListing, which stays null when unset.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class BdfCompareResponse(
    @Json(name = "foundInListing")
    val foundInListing: Boolean? = null,
)
