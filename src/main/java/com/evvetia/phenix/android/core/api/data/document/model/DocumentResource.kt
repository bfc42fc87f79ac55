/*
 * Holds one document resource that Moshi decodes, with each property bound to the JSON key named
 * in its @Json annotation. It nests other resource types for the chosen and offered document
 * types, the control and the additional data, and carries minimum and maximum file counts as
 * nullable Ints.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a payload missing any key still yields an
 * instance; the file-count bounds must be null-checked before any comparison.
 */
data class DocumentResource(
    @Json(name = "additionalDatas")
    val additionalDatas: List<AdditionalDataResource>? = null,
    @Json(name = "base")
    val base: String? = null,
    @Json(name = "chosenDocumentType")
    val chosenDocumentType: DocumentTypeResource? = null,
    @Json(name = "control")
    val control: ControlResource? = null,
    @Json(name = "controlType")
    val controlType: String? = null,
    @Json(name = "customerActions")
    val customerActions: List<String>? = null,
    @Json(name = "customerAttachments")
    val customerAttachments: List<String>? = null,
    @Json(name = "documentTypes")
    val documentTypes: List<DocumentTypeResource>? = null,
    @Json(name = "entity")
    val entity: String? = null,
    @Json(name = "exchangeId")
    val exchangeId: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "maximumFileNumber")
    val maximumFileNumber: Int? = null,
    @Json(name = "mimeType")
    val mimeType: String? = null,
    @Json(name = "minimumFileNumber")
    val minimumFileNumber: Int? = null,
    @Json(name = "rank")
    val rank: String? = null,
    @Json(name = "state")
    val state: String? = null
)
