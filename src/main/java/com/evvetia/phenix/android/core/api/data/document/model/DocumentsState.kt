/*
 * Moshi model pairing a contract type id with a document state.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class DocumentsState(
    @Json(name = "contractTypeId")
    val contractTypeId: String? = null,
    @Json(name = "documentState")
    val documentState: DocumentState? = null
) {

    /**
     * Only VALIDATED is declared, so Moshi's default enum adapter rejects any other state string.
     */
    enum class DocumentState(val value: String) {
        @Json(name = "VALIDATED")
        VALIDATED("VALIDATED");
    }
}
