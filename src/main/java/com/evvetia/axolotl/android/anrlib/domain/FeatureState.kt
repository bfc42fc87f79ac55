package com.evvetia.axolotl.android.anrlib.domain

/**
 * State of a flipped feature.
 */
enum class FeatureState {
    ENABLED,
    DISABLED,
    NOW,
    SOON,
    ERROR,
    UNKNOWN
}
