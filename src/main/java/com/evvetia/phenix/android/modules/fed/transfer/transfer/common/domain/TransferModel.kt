/*
 * Bundles the four parts of one transfer: the debit account, the credit target, the amount and the
 * schedule.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.AmountModel

data class TransferModel(
    val debitAccount: DebitAccountModel,
    val creditAccount: TransferCreditTarget,
    val amount: AmountModel,
    val characteristics: TransferSchedule
)
