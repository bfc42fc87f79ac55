/*
 * Pairs each card state with a value string that differs from its constant name, so matching on
 * names will not find these strings.
 */
package com.evvetia.phenix.android.core.api.enums

enum class CardState(val value: String) {
    HANDED_TO_CUSTOMER("REMISE_CLIENT"),
    SENT_TO_CUSTOMER("ENVOYE_CLIENT"),
    OUTDATED("PERIMEE"),
    CANCELED("ANNULEE"),
    IN_OPPOSITION("EN_OPPOSITION"),
    TERMINATED("RESILIEE"),
    MANUFACTURING("EN_FABRICATION")
}
