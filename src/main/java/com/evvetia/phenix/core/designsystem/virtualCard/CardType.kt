/*
 * Enumerates the card networks that select a virtual card background.
 */
package com.evvetia.phenix.core.designsystem.virtualCard

/**
 * Card Type
 */
enum class CardType {
    MASTERCARD,
    VISA
}
