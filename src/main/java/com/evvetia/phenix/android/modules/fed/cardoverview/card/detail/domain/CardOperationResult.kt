/*
 * Outcome of a card operation: success with the resulting state, an error with an optional
 * message, or cancellation.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain

sealed class CardOperationResult {
    data class Success(val state: Boolean) : CardOperationResult()
    data class Error(val message: String? = null) : CardOperationResult()
    object Canceled : CardOperationResult()
}
