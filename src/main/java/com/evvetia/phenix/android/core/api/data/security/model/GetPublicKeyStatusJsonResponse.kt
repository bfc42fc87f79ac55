/*
 * Reply saying whether a public key is present; null when the key is absent.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetPublicKeyStatusJsonResponse(@Json(name = "present") val present: Boolean? = null)
