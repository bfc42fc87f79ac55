/*
 * Asks the risk-score API whether adding a beneficiary is subject to a delay, and turns that
 * single answer into a flow of Boolean. API errors are logged through the technical logger, and
 * false is emitted instead.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.riskscore.api.RiskScoreApi
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.repositories.BeneficiaryFlowRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class BeneficiaryRepository(
    private val riskScoreApi: RiskScoreApi,
    private val monitor: TechnicalLogger
) : BeneficiaryFlowRepository {

    override fun fetchHasDelayToAddBeneficiary(): Flow<Boolean> {

        // The API is called only when the flow is collected, and again on each new collection.
        return flow {
            // Only the first result is taken, so each collection emits one Boolean.
            riskScoreApi.hasDelayToAddBeneficiaryGet()
                .toFlow()
                .first().let { result ->
                emit(
                    when (result) {
                        is ApiCallResult.Success -> result.body as Boolean? ?: false
                        is ApiCallResult.Error -> {
                            // A failed call is logged, tagged with this method's name, and then
                            // emitted as false, the same value a null success body gives.
                            monitor.logE(
                                result.describe("fetchHasDelayToAddBeneficiary")
                            )
                            false
                        }
                    }
                )
            }
        }
    }
}
