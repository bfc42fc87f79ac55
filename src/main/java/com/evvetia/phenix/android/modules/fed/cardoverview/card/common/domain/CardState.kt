package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain

/**
 * A card's state; the ordinal is the state id the mapper gives (0 when the state is unknown).
 */
enum class CardState {
    UNKNOWN,
    ACTIVE,
    NOT_ACTIVATED,
    OUTDATED,
    CANCELED,
    OPPOSITION,
    TERMINATED,
    MANUFACTURING
}
