/*
 * Two balance kinds, resolved by a case-insensitive name lookup that returns null when nothing
 * matches.
 */
package com.evvetia.phenix.android.core.api.enums

enum class BalanceType {
    WEB,
    AODA;

    companion object {
        fun getByName(name: String): BalanceType? = BalanceType.values().firstOrNull { it.name.equals(name, true) }
    }
}
