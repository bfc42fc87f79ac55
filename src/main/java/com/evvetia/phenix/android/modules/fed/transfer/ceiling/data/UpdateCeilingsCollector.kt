/*
 * Builds a ceiling change request from a CeilingUpdateModel, submits it through the
 * sensitive-operation client, then emits one TransferResult. The FR and outside-France parts each
 * become a Condition. Their periods come from toPeriode with durations 1, 7 and 30, one shared
 * idCP, the chosen period and the flag. The API call object's request is only built here, never
 * executed; the sensitive client receives it with the API class and reports success, error or an
 * empty result.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.data

import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.phenix.android.core.api.data.virement.api.PlafondsApi
import com.evvetia.phenix.android.core.api.data.virement.model.Condition
import com.evvetia.phenix.android.core.api.data.virement.model.Conditions
import com.evvetia.phenix.android.core.api.data.virement.model.Destination
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.CeilingPeriod
import com.evvetia.phenix.android.modules.fed.transfer.common.domain.TransferResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UpdateCeilingsCollector(
    private val ceiling: CeilingUpdateModel,
    private val repository: CeilingRepository,
    private val duration: CeilingPeriod,
    private val ceilingFlag: Boolean
) {

    suspend fun collect(collector: FlowCollector<TransferResult>) {
        val conditions = buildList<Condition> {
            val list = listOf(
                Destination.FR to ceiling.france,
                Destination.HFR to ceiling.outsideFrance
            )
            for ((destination, modifiedCeiling) in list) {
                // idCP shared by the destination's periods: the first non-zero one, or 0 when all are 0
                val idCp = if (
                    modifiedCeiling.daily.idCP == 0 &&
                    modifiedCeiling.weekly.idCP == 0 &&
                    modifiedCeiling.monthly.idCP == 0
                )
                    0
                else
                    listOfNotNull(
                        modifiedCeiling.daily.idCP,
                        modifiedCeiling.weekly.idCP,
                        modifiedCeiling.monthly.idCP
                    ).first { oneIdCp -> oneIdCp != 0 }
                // Periods for which toPeriode returns null are left out by listOfNotNull.
                val condition = Condition(
                    destination = destination,
                    periodes = listOfNotNull(
                        modifiedCeiling.daily.toPeriode(1, duration, idCp, ceilingFlag),
                        modifiedCeiling.weekly.toPeriode(7, duration, idCp, ceilingFlag),
                        modifiedCeiling.monthly.toPeriode(30, duration, idCp, ceilingFlag)
                    )
                )

                // A destination with no periods left is omitted, so the request may carry zero,
                // one or two conditions.
                if (!condition.periodes.isNullOrEmpty())
                    add(condition)

            }
        }
        val updateRequest = repository.ceilingApi.postPlafonds2OTP(
            Conditions(conditions)
        )
            .request()
        // Only the first emission of the sensitive call's flow is awaited. An EmptyResult maps to
        // CANCELLED, distinct from an Error.
        val result = when (
            repository.sensitiveOperation.callSensitiveApiV2(
                mapOf(
                    "SensitiveOperation.Request" to updateRequest,
                    "SensitiveOperation.ApiClass" to PlafondsApi::class.java
                ),
                Conditions::class.java
            ).first()
        ) {
            is SensitiveApiClient.ApiResult.Success -> TransferResult.SUCCESS
            is SensitiveApiClient.ApiResult.Error -> TransferResult.FAILURE
            is SensitiveApiClient.ApiResult.EmptyResult -> TransferResult.CANCELLED
        }

        // Exactly one result is emitted per collection.
        collector.emit(result)
    }
}
