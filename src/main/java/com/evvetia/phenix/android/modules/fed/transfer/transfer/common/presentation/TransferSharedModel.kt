/*
 * Holds what the transfer steps fill in one by one: the selectable accounts, then the debit
 * account, credit target, amount and schedule. It also holds loading and error flags that views
 * observe as LiveData. Generated equals and hashCode compare only availableAccountModels.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.AmountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.DebitAccountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel

data class TransferSharedModel(
    var availableAccountModels: List<AccountModel> = listOf()
) {
    /**
     * Reading any of these before its step sets it throws UninitializedPropertyAccessException.
     * isSubmittable reads debitAccount, creditAccount and amount, so those three must be set
     * before it is called.
     */
    lateinit var debitAccount: DebitAccountModel
    lateinit var creditAccount: TransferCreditTarget
    lateinit var amount: AmountModel
    lateinit var characteristics: TransferSchedule

    /** False until the debit account step has set [debitAccount]. */
    fun isDebitAccountInitialized(): Boolean = this::debitAccount.isInitialized

    val isLoading = MutableLiveData(false)
    val hasError = MutableLiveData(false)

    // All three conditions are evaluated, without short-circuit
    fun isSubmittable() = (debitAccount.account.currencyCode == "EUR") and
        creditAccount.isSepaCompatible() and !amount.isForeignCurrency
}
