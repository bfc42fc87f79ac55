/*
 * Maps one document record from JSON through Moshi, binding each property to the key named in its
 * @Json annotation. It holds descriptive data plus contract, owner and vault identifiers.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so JSON missing any key still builds an
 * instance. Dates such as depositDate and lastRead stay as raw strings, and size is held as a
 * Long.
 */
data class Document(
    @Json(name = "catalogContract")
    val catalogContract: String? = null,
    @Json(name = "codeDoc")
    val codeDoc: String? = null,
    @Json(name = "contractId")
    val contractId: String? = null,
    @Json(name = "contractLabel")
    val contractLabel: String? = null,
    @Json(name = "depositDate")
    val depositDate: String? = null,
    @Json(name = "documentId")
    val documentId: String? = null,
    @Json(name = "documentName")
    val documentName: String? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "lastRead")
    val lastRead: String? = null,
    @Json(name = "mimeType")
    val mimeType: String? = null,
    @Json(name = "owner")
    val owner: String? = null,
    @Json(name = "size")
    val size: Long? = null,
    @Json(name = "subscribedContract")
    val subscribedContract: String? = null,
    @Json(name = "tags")
    val tags: List<String>? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "typeLabel")
    val typeLabel: String? = null,
    @Json(name = "valid")
    val valid: Boolean? = null,
    @Json(name = "vaultId")
    val vaultId: String? = null
)
