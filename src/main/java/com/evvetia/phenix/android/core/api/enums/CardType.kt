/*
 * Two card types, each carrying a value string unlike its constant name.
 */
package com.evvetia.phenix.android.core.api.enums

enum class CardType(val value: String) {
    BEMIX("VIP_RECHARGEABLE"),
    PARTNAIR("PREFERENCE")
}
