package com.evvetia.commons.android.anrlib.dsp2.queries.requests

/**
 * A consent given to a provider, one functionality each.
 */
class ConsentAddRequest {
    /**
     * Product functionalities are given on every account; the others name none (null).
     */
    class Consent(
        val clientId: String,
        val functionality: String,
        val accounts: List<String>? = emptyList()
    )
}
