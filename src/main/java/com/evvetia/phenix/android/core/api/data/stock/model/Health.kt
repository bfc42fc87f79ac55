/*
 * Moshi-mapped holder for one nullable string under the JSON key "echo".
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class Health(@Json(name = "echo") val echo: String? = null)
