/*
 * Moshi request body for asking the server for a JWT, with access details, a contract number and
 * one of four contract types; every field may be null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class CreateJwtTokenJsonRequest(
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "contractNumber") val contractNumber: String? = null,
    @Json(name = "contractType") val contractType: ContractType? = null
) {
    enum class ContractType(val value: String) {
        @Json(name = "PART")
        PART("PART"),
        @Json(name = "PRO")
        PRO("PRO"),
        @Json(name = "ASSO")
        ASSO("ASSO"),
        @Json(name = "AGRI")
        AGRI("AGRI");
    }
}
