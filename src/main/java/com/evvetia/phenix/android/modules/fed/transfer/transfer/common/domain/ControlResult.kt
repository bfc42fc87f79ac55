/*
 * Outcome of a transfer control: Success carries the control data, Failure groups the known error
 * kinds, and Unexpected sits outside Failure, so checks for Failure miss it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain

import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.TransferControlModel

sealed class ControlResult {
    data class Success(val transferControl: TransferControlModel) : ControlResult()

    object Unexpected : ControlResult()

    sealed class Failure : ControlResult() {
        object Timeout : Failure()
        object Forbidden : Failure()
        data class Generic(val message: String) : Failure()
    }
}
