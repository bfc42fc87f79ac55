/*
 * Saving horizons from short to long term, looked up by name ignoring case; misses give null.
 */
package com.evvetia.phenix.android.core.api.enums

enum class SavingHorizon {
    SHORT_TERM,
    MEDIUM_TERM,
    LONG_TERM;

    companion object {
        fun getByName(name: String): SavingHorizon? = SavingHorizon.values().firstOrNull { it.name.equals(name, true) }
    }
}
