/*
 * Names account filters; getByName ignores case and returns null when no constant matches.
 */
package com.evvetia.phenix.android.core.api.enums

enum class AccountFilter {
    CHECKING,
    SAVING,
    SLDPRF,
    LSTMAN;

    companion object {
        fun getByName(name: String): AccountFilter? = AccountFilter.values().firstOrNull { it.name.equals(name, true) }
    }
}
