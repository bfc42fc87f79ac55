/*
 * Wraps one required ProfilHabilitationProxy, so Kotlin-aware Moshi adapters reject JSON that
 * lacks it.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class InfosProfile(
    @Json(name = "profilHabilitationProxy") val profilHabilitationProxy: ProfilHabilitationProxy
)
