/*
 * Pairs the controlled amount data with the transfer type, and either one may be null.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule

data class TransferControlModel(
    val amount: AmountControlModel?,
    val transferType: TransferSchedule.TransferType?
)
