package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel

/**
 *
 * Retrieves the associated transfer model from the results of each transfer view model.
 *
 * @return TransferModel
 */
fun TransferSharedModel.toTransferSummary() = TransferModel(
    debitAccount,
    creditAccount,
    amount,
    characteristics
)
