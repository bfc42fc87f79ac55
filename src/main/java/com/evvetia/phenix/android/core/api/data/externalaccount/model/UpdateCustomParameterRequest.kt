/*
 * Request body that carries a custom label and a visibility flag, both sent as optional strings.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount.model

import com.squareup.moshi.Json

data class UpdateCustomParameterRequest(

    @Json(name = "customLabel")
    val customLabel: String? = null,

    @Json(name = "visible")
    val visible: String? = null
)
