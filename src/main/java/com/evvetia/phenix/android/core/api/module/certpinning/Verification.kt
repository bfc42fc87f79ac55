/*
 * Pairs a host pattern given to CertificatePinner with its expected fingerprints.
 */
package com.evvetia.phenix.android.core.api.module.certpinning

data class Verification(
    val domainMatches: String,
    val expectFingerprint: ExpectFingerprint
)
