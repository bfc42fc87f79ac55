/*
 * Holds AccountFilter's four names in a different order; lookup ignores case and returns null on a
 * miss.
 */
package com.evvetia.phenix.android.core.api.enums

enum class AccountType {
    CHECKING,
    SAVING,
    LSTMAN,
    SLDPRF;

    companion object {
        fun getByName(name: String): AccountType? = AccountType.values().firstOrNull { it.name.equals(name, true) }
    }
}
