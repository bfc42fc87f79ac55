/*
 * Wraps the view model's onDismiss lambda as a Function0, reading it at each call so a later
 * reassignment takes effect.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

internal class DismissActionHandler(private val viewModel: ManageExpenseViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onDismiss()
    }
}
