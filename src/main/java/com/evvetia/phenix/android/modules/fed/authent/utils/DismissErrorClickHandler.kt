package com.evvetia.phenix.android.modules.fed.authent.utils

import android.view.View

/**
 * Click listener that ignores the clicked view and dismisses the shared authentication error
 * dialog.
 */
class DismissErrorClickHandler(val owner: AuthenticationCommon) : (View) -> Unit {
    override fun invoke(view: View) {
        AuthenticationCommon.getErrorDialog().dismiss()
    }
}
