/*
 * Request body mapped by Moshi with a list of Application, a separate application string and a
 * push flag, all null by default.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class TriggerCrossCanalRequest(
    @Json(name = "applications") val applications: List<Application>? = null,
    @Json(name = "application") val application: String? = null,
    @Json(name = "sendPushNotification") val sendPushNotification: Boolean? = null,
)
