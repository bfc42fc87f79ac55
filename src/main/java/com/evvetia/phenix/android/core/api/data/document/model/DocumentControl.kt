/*
 * Holds one JSON control entry, tying a person and document code to a liveness object and a result
 * string.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * processType and proofType are typed Any?, so Moshi hands back whatever JSON shape arrives, and
 * callers must check the type before using them.
 */
data class DocumentControl(
    @Json(name = "controlId")
    val controlId: String? = null,
    @Json(name = "customer")
    val customer: Boolean? = null,
    @Json(name = "docRank")
    val docRank: Int? = null,
    @Json(name = "documentCode")
    val documentCode: String? = null,
    @Json(name = "liveness")
    val liveness: Liveness? = null,
    @Json(name = "personId")
    val personId: String? = null,
    @Json(name = "processType")
    val processType: Any? = null,
    @Json(name = "proofType")
    val proofType: Any? = null,
    @Json(name = "result")
    val result: String? = null
)
