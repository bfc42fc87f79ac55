package com.evvetia.commons.android.anrlib.dsp2.queries.responses

/**
 * Answer to a verified consent request: the key that authorizes the provider in the consent that
 * follows.
 */
class ConsentAuthorizeResponse(
    val providerAuthorizationKey: String
)
