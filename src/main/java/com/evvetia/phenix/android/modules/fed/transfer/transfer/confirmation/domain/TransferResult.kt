/*
 * Closed set of transfer outcomes: Success carrying its model, Error with an optional message, or
 * the Empty object.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain

sealed class TransferResult {
    data class Success(
            val transferSuccessModel: TransferSuccessModel
    ) : TransferResult()

    data class Error(
            val message: String?
    ) : TransferResult()

    object Empty : TransferResult()
}
