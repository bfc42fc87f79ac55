/*
 * Pin algorithm prefix and one or more comma-separated hash values.
 */
package com.evvetia.phenix.android.core.api.module.certpinning

data class ExpectFingerprint(
    val alg: String,
    val value: String
)
