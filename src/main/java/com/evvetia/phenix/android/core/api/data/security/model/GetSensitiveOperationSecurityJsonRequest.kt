/*
 * Request body naming one sensitive operation by its identifier, which may be null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetSensitiveOperationSecurityJsonRequest(@Json(name = "operationId") val operationId: String? = null)
