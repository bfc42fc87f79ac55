/*
 * Handles a click by submitting action code 3 with all four form values null, ignoring the clicked
 * view and any form input.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import android.view.View

internal class SubmitDefaultClickHandler(private val viewModel: ManageExpenseViewModel) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        viewModel.submitExpense(
            null,
            null,
            null,
            null,
            3
        )
    }
}
