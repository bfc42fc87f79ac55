/*
 * Moshi-decoded accounts reply: two maps from string keys to AccountProxy lists, a
 * string-to-string map, fail-soft info and an exception slot.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy

/**
 * Every property defaults to null, so a key missing from the JSON decodes to null and callers must
 * null-check each field.
 */
data class AccountsResponse(
    @Json(name = "listAccountOwner")
    val listAccountOwner: Map<String, List<AccountProxy>>? = null,
    @Json(name = "listAccountMandatory")
    val listAccountMandatory: Map<String, List<AccountProxy>>? = null,
    @Json(name = "listPerson")
    val listPerson: Map<String, String>? = null,
    @Json(name = "failSoftModeInfo")
    val failSoftModeInfo: FailSoftModeInfoProxy? = null,
    @Json(name = "exception")
    val exception: ResponseExceptionProxy? = null
)
