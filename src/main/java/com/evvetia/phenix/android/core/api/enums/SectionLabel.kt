/*
 * Section labels paired with display strings.
 */
package com.evvetia.phenix.android.core.api.enums

enum class SectionLabel(val value: String) {
    RESSOURCES("Ressources"),
    DEPENSES("Dépenses"),
    EPARGNE("Epargne");

    companion object {
        /**
         * Compares value, not name, ignoring case: "dépenses" finds DEPENSES, but "DEPENSES"
         * returns null because é differs from E.
         */
        fun getByValue(value: String): SectionLabel? = SectionLabel.values().firstOrNull { it.value.equals(value, true) }
    }
}
