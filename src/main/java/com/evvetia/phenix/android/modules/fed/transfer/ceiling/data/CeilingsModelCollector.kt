/*
 * Fetches the current transfer ceilings and folds them into one CeilingUpdateModel holding daily,
 * weekly and monthly ceilings for FR and for every other destination. Each period's ceiling
 * becomes both the current and the updated value, with its maximum taken from the API or from
 * TEN_THOUSAND. The model is emitted only when all six slots are filled. If a slot is missing, or
 * the call or its conditions are null, a single null is emitted instead.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.data.virement.model.Destination
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel
import kotlinx.coroutines.flow.FlowCollector

class CeilingsModelCollector(
    private val repository: CeilingRepository
) {

    suspend fun collect(collector: FlowCollector<CeilingUpdateModel?>) {
        val result = repository.ceilingApi
            .getPlafonds()
            .quickCallApi(repository.monitor, "getCeilings")
        val ceiling = result
            ?.body
            ?.conditions?.let {
                val defaultCeilingValue = TEN_THOUSAND

                // One slot per destination and duration. Each stays null until a period with a
                // parsed value is stored in it.
                var domesticDailyCeiling: CeilingUpdateModel.Ceiling? = null
                var domesticWeeklyCeiling: CeilingUpdateModel.Ceiling? = null
                var domesticMonthlyCeiling: CeilingUpdateModel.Ceiling? = null
                var foreignDailyCeiling: CeilingUpdateModel.Ceiling? = null
                var foreignWeeklyCeiling: CeilingUpdateModel.Ceiling? = null
                var foreignMonthlyCeiling: CeilingUpdateModel.Ceiling? = null

                it.forEach { condition ->
                    condition?.periodes?.forEach { periode ->
                        val value = when (periode?.plafond?.valeur) {
                            "0" ->  0.toBigDecimal()
                            // A missing valeur yields no ceiling, so this period is skipped below.
                            null -> null
                            else -> periode?.plafond?.valeur?.toBigDecimal()
                        }
                        // A missing or unparsable maximum falls back to TEN_THOUSAND, e.g. a
                        // plafondMax valeur of "abc" gives a max of 10000.
                        val max = periode?.plafondMax?.valeur?.toBigDecimalOrNull()
                            ?: defaultCeilingValue
                        val ceilingUpdateModel = value?.let { itValue ->
                            CeilingUpdateModel.Ceiling(
                                current = itValue, updated = itValue, max = max, idCP = periode?.idCP
                            )
                        }
                        // Periods without a usable ceiling keep the value found so far
                        if (ceilingUpdateModel != null) {
                            // Any destination other than FR, including null, fills the foreign
                            // slots.
                            when (condition?.destination) {
                                // Only durations 1, 7 and 30 are stored; other durations are
                                // dropped. A later period with the same destination and duration
                                // overwrites an earlier one.
                                Destination.FR -> when (periode?.dureePeriode) {
                                    1 -> domesticDailyCeiling = ceilingUpdateModel
                                    7 -> domesticWeeklyCeiling = ceilingUpdateModel
                                    30 -> domesticMonthlyCeiling = ceilingUpdateModel
                                }

                                else -> when (periode?.dureePeriode) {
                                    1 -> foreignDailyCeiling = ceilingUpdateModel
                                    7 -> foreignWeeklyCeiling = ceilingUpdateModel
                                    30 -> foreignMonthlyCeiling = ceilingUpdateModel
                                }
                            }
                        }

                    }
                }

                // All six must be present, e.g. a response with no 30-day period outside France
                // makes the whole model null rather than partly filled.
                if (domesticDailyCeiling != null && domesticWeeklyCeiling != null && domesticMonthlyCeiling != null && foreignDailyCeiling != null && foreignWeeklyCeiling != null && foreignMonthlyCeiling != null)
                    CeilingUpdateModel(
                        france = CeilingUpdateModel.CeilingDestination(
                            daily = domesticDailyCeiling!!,
                            weekly = domesticWeeklyCeiling!!,
                            monthly = domesticMonthlyCeiling!!
                        ),
                        outsideFrance = CeilingUpdateModel.CeilingDestination(
                            daily = foreignDailyCeiling!!,
                            weekly = foreignWeeklyCeiling!!,
                            monthly = foreignMonthlyCeiling!!
                        )
                    )
                else
                    null

            }
        // Emits exactly once per collection, and the value may be null.
        collector.emit(ceiling)
    }
}
