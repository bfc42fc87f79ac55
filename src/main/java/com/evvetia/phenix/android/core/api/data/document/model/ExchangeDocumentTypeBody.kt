/*
 * Moshi maps this data class to JSON as one entry of ExchangeBody.documentTypesBody.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * Nothing here checks that minimumFileNumber stays at or below maximumFileNumber, and both may be
 * null.
 */
data class ExchangeDocumentTypeBody(
    @Json(name = "codeRubric") val codeRubric: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "mandatory") val mandatory: Boolean? = null,
    @Json(name = "maximumFileNumber") val maximumFileNumber: Int? = null,
    @Json(name = "middleOfficeValidation") val middleOfficeValidation: Boolean? = null,
    @Json(name = "minimumFileNumber") val minimumFileNumber: Int? = null,
    @Json(name = "rank") val rank: Int? = null
)
