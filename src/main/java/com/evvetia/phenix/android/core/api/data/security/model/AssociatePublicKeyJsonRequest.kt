/*
 * Request body that pairs access and device info with a public key. Moshi leaves null fields out
 * by default.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class AssociatePublicKeyJsonRequest(
    @Json(name="accessInfos")
    val accessInfos: AccessInfos? = null,

    @Json(name="deviceInfos")
    val deviceInfos: DeviceInfos? = null,

    @Json(name="publicKey")
    val publicKey: PublicKey? = null
)
