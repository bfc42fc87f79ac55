/*
 * Moshi model wrapping a redirection URL, left null when the key is absent.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings.model

import com.squareup.moshi.Json

data class GetRedirectionUrlResponse(@Json(name = "redirectionUrl") val redirectionUrl: String? = null)
