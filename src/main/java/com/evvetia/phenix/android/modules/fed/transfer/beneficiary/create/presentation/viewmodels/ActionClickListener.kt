/*
 * Wraps a no-argument action as a View callback that ignores the view.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import android.view.View

class ActionClickListener(val action: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        action.invoke()
    }
}
