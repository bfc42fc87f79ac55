package com.evvetia.phenix.android.modules.fed.virtualis.common.domain

/**
 * Only Success carries data, and its card may still be null.
 */
sealed class CreateCardResult {
    class Success(val card: VirtualCardModel?) : CreateCardResult()
    /**
     * Cancelled and AlertError are classes, not objects, so two instances are never equal; test them with
     * is.
     */
    class Cancelled : CreateCardResult()
    class Error(val message: String) : CreateCardResult()
    class AlertError : CreateCardResult()
}
