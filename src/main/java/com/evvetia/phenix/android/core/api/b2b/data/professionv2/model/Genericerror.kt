/*
 * One field-level error: the offending field's id and its message, collected in
 * Error400bad.errors.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2.model

import com.squareup.moshi.Json

data class Genericerror(

    @Json(name = "fieldId")
    val fieldId: String? = null,

    @Json(name = "message")
    val message: String? = null

)
