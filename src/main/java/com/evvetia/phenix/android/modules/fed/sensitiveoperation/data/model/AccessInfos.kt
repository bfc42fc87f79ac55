/*
 * Bundles four access values; accessCode and oauthToken may be null.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation.data.model

data class AccessInfos(
    val accessCode: String?,
    val efs: String,
    val si: String,
    val oauthToken: String?
)
