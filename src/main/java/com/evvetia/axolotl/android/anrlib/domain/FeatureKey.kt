package com.evvetia.axolotl.android.anrlib.domain

/**
 * Features that the security library flips, as the application knows them.
 */
enum class FeatureKey {
    DSP2_GLOBAL,
    AUTHENT_FORTE,
    CASHBACK,
    UNKNOWN
}
