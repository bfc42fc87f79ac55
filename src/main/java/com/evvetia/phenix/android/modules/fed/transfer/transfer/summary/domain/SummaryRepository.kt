package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import kotlinx.coroutines.flow.Flow

internal interface SummaryRepository {
    /**
     * Collectors must handle a null fees value.
     */
    fun observeSummary(criteria: TransferModel): Flow<TransferFeesModel?>

}
