/*
 * Logs a debug message, then has the coordinator's router show a ProgressDialogFragment built with
 * a scope argument.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogFragment

/**
 * Show progress
 */
class ShowProgressDialogCoroutine(private val model: CardDetailFragmentViewModel) {

    operator fun invoke() {
        with(model.coordinator) {
            monitor.logD("display progress dialog")
            // The scope key is a fixed literal, so every call builds the same arguments.
            val arguments = ProgressDialogFragment.ProgressDialogArgs.createArguments("PROGRESS_CARD_DETAIL_SCOPE")
            router.showDialog(ProgressDialogFragment::class.java, arguments)
        }
    }

}
