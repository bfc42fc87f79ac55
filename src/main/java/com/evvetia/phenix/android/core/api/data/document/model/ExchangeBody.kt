/*
 * Moshi maps this data class to and from JSON. Each @Json name matches its property, and
 * documentTypesBody nests a list of ExchangeDocumentTypeBody entries.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * Every property is nullable with a null default, so callers can pass only the fields they need as
 * named arguments.
 */
data class ExchangeBody(
    @Json(name = "automaticEdmInsertion") val automaticEdmInsertion: Boolean? = null,
    @Json(name = "contractId") val contractId: String? = null,
    @Json(name = "contractTypeId") val contractTypeId: String? = null,
    @Json(name = "documentTypesBody") val documentTypesBody: List<ExchangeDocumentTypeBody>? =
        null,
    @Json(name = "endValidationTime") val endValidationTime: Long? = null,
    @Json(name = "externalReference") val externalReference: String? = null,
    @Json(name = "publish") val publish: Boolean? = null,
    @Json(name = "purgeTime") val purgeTime: Long? = null,
    @Json(name = "structureNumber") val structureNumber: String? = null
)
