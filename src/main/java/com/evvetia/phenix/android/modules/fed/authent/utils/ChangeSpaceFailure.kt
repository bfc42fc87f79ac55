/*
 * Logs a failed contract space change together with its result, closes the progress dialog and
 * sets the view model's authentication state to ERROR, in that order.
 */
package com.evvetia.phenix.android.modules.fed.authent.utils

import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationResult

class ChangeSpaceFailure (
    private val viewModel: AuthenticationCommon,
    val result: Boolean?,
    private val progressDialog: ProgressDialogViewModel
) {

    internal fun run(){
        viewModel.monitor.logE(
            "securityRepository.contractChangeSpace() Failure -> $result"
        )
        progressDialog.dismiss()
        viewModel.setAuthState(AuthenticationResult.ERROR)
    }
}
