/*
 * Seven account kinds; getByName ignores case, so "pee" returns PEE and unknown names return null.
 */
package com.evvetia.phenix.android.core.api.enums

enum class AccountTypeV2 {
    CHECKING,
    CHECKG,
    SAVING,
    STOCK,
    PREVI_OPTION,
    PARTNAIR,
    PEE;

    companion object {
        fun getByName(name: String): AccountTypeV2? = AccountTypeV2.values().firstOrNull { it.name.equals(name, true) }
    }
}
