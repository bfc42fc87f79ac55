package com.evvetia.commons.android.anrlib.dsp2.queries.responses

/**
 * A third-party provider as the TPP repository knows it.
 */
class EnrolledTppInformationResponse(
    val clientId: String,
    val commercialName: String,
    val redirectUri: String
)
