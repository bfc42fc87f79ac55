package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain

/**
 * Which amounts a card shows: the outstanding ones of a deferred card, or a prepaid card's balance.
 */
enum class AmountDisplayMode {
    OUTSTANDING,
    BALANCE
}
