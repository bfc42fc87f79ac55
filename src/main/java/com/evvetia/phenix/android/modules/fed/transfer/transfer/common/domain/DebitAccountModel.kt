package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel

/**
 * Wraps AccountModel so the debit side has its own type, distinct from the credit side.
 */
data class DebitAccountModel(
    val account: AccountModel
) {
    /** True when the account is held in euros. */
    fun isEuro() = account.currencyCode == "EUR"
}
