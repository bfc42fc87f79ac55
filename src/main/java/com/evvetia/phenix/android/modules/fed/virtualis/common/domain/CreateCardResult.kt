package com.evvetia.phenix.android.modules.fed.virtualis.common.domain

/**
 * Only Success carries data, and its card may still be null.
 */
sealed class CreateCardResult {
    class Success(val card: VirtualCardModel?) : CreateCardResult()
    /**
     * Loading and Empty are classes, not objects, so two instances are never equal; test them with
     * is.
     */
    class Loading : CreateCardResult()
    class Failure(message: String) : CreateCardResult()
    class Empty : CreateCardResult()
}
