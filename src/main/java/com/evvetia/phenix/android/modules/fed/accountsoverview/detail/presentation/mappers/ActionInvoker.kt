/*
 * Wraps a no-argument lambda in a function object whose invoke just runs that lambda.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.AccountDetailFragmentViewModel

class ActionInvoker(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
