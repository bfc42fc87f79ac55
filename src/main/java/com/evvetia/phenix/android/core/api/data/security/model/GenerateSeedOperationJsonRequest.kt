/*
 * Moshi request body whose only field, operationInfos, defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GenerateSeedOperationJsonRequest(
    @Json(name = "operationInfos")
    val operationInfos: OperationInfos? = null,
)
