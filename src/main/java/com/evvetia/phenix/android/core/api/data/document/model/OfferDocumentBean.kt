/*
 * Moshi-mapped document record holding flags, identifiers and a nested OdetDocumentBean, with
 * customers mapped by string key to SignatureInformations. Each JSON name equals its property
 * name, and every property is nullable with a null default.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * Because the Boolean flags are nullable, callers must treat null apart from false. archived,
 * confidential, digitalOnly and paperOnly are independent fields, so this class does not stop both
 * digitalOnly and paperOnly being true. rank is also nullable, so any sort by it needs a rule for
 * null.
 */
data class OfferDocumentBean(
    @Json(name = "additionalData") val additionalData: Map<String, String>? = null,
    @Json(name = "archived") val archived: Boolean? = null,
    @Json(name = "confidential") val confidential: Boolean? = null,
    @Json(name = "confidentiality") val confidentiality: List<String>? = null,
    @Json(name = "contractType") val contractType: String? = null,
    @Json(name = "customers") val customers: Map<String, SignatureInformations>? = null,
    @Json(name = "digitalOnly") val digitalOnly: Boolean? = null,
    @Json(name = "distContractId") val distContractId: String? = null,
    @Json(name = "distPartnerCode") val distPartnerCode: String? = null,
    @Json(name = "documentType") val documentType: String? = null,
    @Json(name = "durationType") val durationType: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "mgrContractId") val mgrContractId: String? = null,
    @Json(name = "mgrPartnerCode") val mgrPartnerCode: String? = null,
    @Json(name = "odetDocument") val odetDocument: OdetDocumentBean? = null,
    @Json(name = "paperOnly") val paperOnly: Boolean? = null,
    @Json(name = "path") val path: String? = null,
    @Json(name = "productLabel") val productLabel: String? = null,
    @Json(name = "rank") val rank: Int? = null,
    @Json(name = "requestId") val requestId: String? = null
)
