/*
 * Wraps an edit-card action as a no-argument function, so calling this object runs the wrapped
 * action once.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.presentation

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.EditCardActionReference

class ClickActionInvoker(
    private val action: EditCardActionReference,
) : () -> Unit  {
    override fun invoke() {
        action.invoke()
    }
}
