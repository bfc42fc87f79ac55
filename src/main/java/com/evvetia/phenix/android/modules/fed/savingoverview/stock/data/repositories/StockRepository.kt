/*
 * Fetches the mandate management data once through the stock API and wraps its URL in a
 * StockUrlModel, emitted as a single Result on a cold flow. The monitor and the
 * getMandateManagement tag are handed to quickCallApi. The block runs again for each collection,
 * so every collector triggers its own call.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.stock.data.repositories

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.stock.api.StockApi
import com.evvetia.phenix.android.modules.fed.savingoverview.stock.domain.SavingStockRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.stock.domain.models.StockUrlModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StockRepositoryImpl(
    private val monitor: TechnicalLogger,
    private val stockApi: StockApi
) : SavingStockRepository {

    override fun getStock(): Flow<Result<StockUrlModel>> = flow {
        // Starts as a failure so that only a non-null body can replace it with a success.
        var getStockResult: Result<StockUrlModel> = Result.Failure()

        val response = stockApi.wsGetMandateManagement().quickCallApi(monitor, "getMandateManagement")
        // A missing response or an empty body both end in a failure
        val mandateManagement = response?.body
        if (mandateManagement != null) {
            // A null url becomes an empty string, so a Success can still carry an empty URL.
            getStockResult = Result.Success(
                StockUrlModel(
                    url = mandateManagement.url ?: ""
                )
            )

        }

        emit(getStockResult)
    }
}
