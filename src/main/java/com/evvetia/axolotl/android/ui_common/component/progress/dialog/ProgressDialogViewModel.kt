/*
 * View model for the progress dialog that adds a progress bar model to the shared dialog view
 * model and passes the logger on to it.
 */
package com.evvetia.axolotl.android.ui_common.component.progress.dialog

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.dialog.ShareDialogViewModel
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressViewModel

/**
 * The view model responsible for progress dialog
 *
 * @property progressData ProgressViewModel
 */
class ProgressDialogViewModel(monitor: TechnicalLogger) :
    ShareDialogViewModel(monitor) {

    @JvmField
    val progressData =
        ProgressViewModel()

}
