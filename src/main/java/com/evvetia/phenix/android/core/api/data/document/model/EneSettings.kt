/*
 * Moshi model of settings attached to an Ene. It holds customer and co-holder flags and ids,
 * contract and exchange references, the requested document types, a rubric-code map and a signing
 * platform. The map's values are plain strings, not DocumentsTypes constants. Every property is
 * nullable and defaults to null, so a partial payload still builds an instance.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class EneSettings(
    @Json(name = "automaticEdmInsertion")
    val automaticEdmInsertion: Boolean? = null,
    @Json(name = "coHolderCustomer")
    val coHolderCustomer: Boolean? = null,
    @Json(name = "coHolderId")
    val coHolderId: String? = null,
    @Json(name = "contractId")
    val contractId: String? = null,
    @Json(name = "contractTypeId")
    val contractTypeId: String? = null,
    @Json(name = "customer")
    val customer: Boolean? = null,
    @Json(name = "documentsTypes")
    val documentsTypes: List<DocumentsTypes>? = null,
    @Json(name = "exchangeId")
    val exchangeId: String? = null,
    @Json(name = "externalReference")
    val externalReference: String? = null,
    @Json(name = "personId")
    val personId: String? = null,
    @Json(name = "publishExchange")
    val publishExchange: Boolean? = null,
    @Json(name = "rubricCodeDocumentTypeMap")
    val rubricCodeDocumentTypeMap: Map<String, String>? = null,
    @Json(name = "signingPlatform")
    val signingPlatform: SigningPlatform? = null,
    @Json(name = "structureInitEne")
    val structureInitEne: String? = null
) {

    enum class DocumentsTypes(val value: String) {
        @Json(name = "JI")
        JI("JI"),
        @Json(name = "JA")
        JA("JA"),
        @Json(name = "INCOME")
        INCOME("INCOME"),
        @Json(name = "OTHER")
        OTHER("OTHER"),
        @Json(name = "JI_COHOLDER")
        JI_COHOLDER("JI_COHOLDER"),
        @Json(name = "JA_COHOLDER")
        JA_COHOLDER("JA_COHOLDER"),
        @Json(name = "INCOME_COHOLDER")
        INCOME_COHOLDER("INCOME_COHOLDER"),
        @Json(name = "OTHER_COHOLDER")
        OTHER_COHOLDER("OTHER_COHOLDER"),
        @Json(name = "NONE")
        NONE("NONE");
    }

    /**
     * Only two platforms are declared, and each value holds the same text as its serialized name.
     */
    enum class SigningPlatform(val value: String) {
        @Json(name = "PSM")
        PSM("PSM"),
        @Json(name = "QSP")
        QSP("QSP");
    }
}
