/*
 * Click listener function that ignores the clicked view and always passes its fixed
 * TransferSuccessModel to the given action.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.presentation

import android.view.View
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.TransferSuccessModel

internal class TransferClickHandler(
        private val action: (TransferSuccessModel) -> Unit,
        private val item: TransferSuccessModel
) : (View) -> Unit {
    override fun invoke(view: View) = action(item)
}
