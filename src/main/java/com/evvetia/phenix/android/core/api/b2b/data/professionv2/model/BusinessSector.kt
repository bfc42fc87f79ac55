/*
 * Moshi-mapped business sector whose id and title default to null when missing.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2.model

import com.squareup.moshi.Json

data class BusinessSector(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "title")
    val title: String? = null

)
