/*
 * Holds the data an error dialog shows and the callback that closes it; dismiss throws if that
 * callback was never assigned.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog

import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogErrorViewData

class AlertDialogErrorViewModel {
    var viewData: AlertDialogErrorViewData = AlertDialogErrorViewData()

    lateinit var dismissDialogFragment: () -> Unit

    fun dismiss() {
        dismissDialogFragment()
    }
}
