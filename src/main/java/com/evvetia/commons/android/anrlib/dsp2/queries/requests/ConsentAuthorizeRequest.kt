package com.evvetia.commons.android.anrlib.dsp2.queries.requests

/**
 * The query parameters of a consent deep link, sent to check the client id.
 */
class ConsentAuthorizeRequest(
    val clientId: String?,
    val redirectUri: String?,
    val scope: String?,
    val responseType: String?
)
