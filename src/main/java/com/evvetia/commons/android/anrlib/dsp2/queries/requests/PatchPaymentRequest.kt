package com.evvetia.commons.android.anrlib.dsp2.queries.requests

/**
 * The provider's details of the payment deep link, sent back to the payment validation API.
 */
class PatchPaymentRequest(
    val clientId: String,
    val state: String?,
    val redirectUri: String?
)
