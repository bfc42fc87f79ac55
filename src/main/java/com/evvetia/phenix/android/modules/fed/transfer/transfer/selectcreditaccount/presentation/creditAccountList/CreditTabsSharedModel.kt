/*
 * Wraps a shared flow of account lists so several collectors can receive the same emitted
 * creditable accounts.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel
import kotlinx.coroutines.flow.MutableSharedFlow

data class CreditTabsSharedModel(
    var creditableAccounts: MutableSharedFlow<List<AccountModel>>
)
