/*
 * Moshi-mapped family situation with nullable id and title; FamilyApi returns a list of these.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2.model

import com.squareup.moshi.Json

data class FamilySituation(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "title")
    val title: String? = null

)
