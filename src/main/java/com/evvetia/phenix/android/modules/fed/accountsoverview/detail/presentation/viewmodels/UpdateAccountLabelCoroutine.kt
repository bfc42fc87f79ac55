/*
 * Saves a new account label through the owner's updateLabelUseCase, then reports the outcome on
 * the main dispatcher. A failure shows a toast. A non-empty saved label is passed to
 * onLabelChanged and posted to accountLabel.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import com.evvetia.axolotl.android.common.utils.extensions.showToastResId
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.UpdateAccountLabelInput
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateAccountLabelCoroutine(
    private val newLabel: String?,
    private val owner: AccountDetailCustomLabelSharedModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null label is sent to the use case as an empty string.
        val newLabel = this.newLabel ?: ""
        val result = owner.updateLabelUseCase.invoke(
            UpdateAccountLabelInput(
                owner.accountId,
                newLabel
            )
        )
        // The save counts as successful only when the result carries non-null data.
        val isSuccessfull = result.getDataOrNull() != null
        scope.launch(owner.dispatcher.getMainDispatcher()) {
            // onUpdateFinished runs first and onDismiss runs last, whether or not the save
            // succeeded.
            owner.onUpdateFinished()
            if (!isSuccessfull) {
                owner.context.showToastResId(
                    R.string.account_overview_detail_custom_update_failed_message
                )
            } else if (newLabel != "") {
                owner.onLabelChanged.invoke(newLabel)
                owner.accountLabel.postValue(newLabel)
            }
            owner.onDismiss.invoke()
        }
    }
}
