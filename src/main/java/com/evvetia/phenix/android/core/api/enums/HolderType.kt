/*
 * Holder and borrower roles, each carrying a value string distinct from its name.
 */
package com.evvetia.phenix.android.core.api.enums

enum class HolderType(val value: String) {
    HOLDER("TITULAIRE"),
    CO_HOLDER("COTITULAIRE"),
    BORROWER("EMPRUNTEUR"),
    CO_BORROWER("COEMPRUNTEUR")
}
