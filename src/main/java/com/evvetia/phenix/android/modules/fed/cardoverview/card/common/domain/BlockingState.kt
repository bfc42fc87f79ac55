/*
 * Whether a card is blocked: not at all, temporarily or definitively.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain

enum class BlockingState {
    NONE,
    TEMPORARY,
    DEFINITIVE
}
