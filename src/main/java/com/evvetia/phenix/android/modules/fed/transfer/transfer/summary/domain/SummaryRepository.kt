/*
 * Redeclares observeSummary from BaseSummaryRepository for a TransferModel, returning a flow in
 * which null means no fee data was obtained.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import kotlinx.coroutines.flow.Flow

interface SummaryRepository : BaseSummaryRepository {
    override fun observeSummary(criteria: TransferModel): Flow<TransferFeesModel?>

}
