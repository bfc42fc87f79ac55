/*
 * Root of the pinning JSON resource, holding one entry per domain pattern.
 */
package com.evvetia.phenix.android.core.api.module.certpinning

data class CertPinningConf (
    val verifications: List<Verification>
)
