/*
 * Builds three card ceilings (withdrawal, payment and internet payment) from the given amounts
 * with one shared period and due date, sends them together as a single PATCH request through the
 * repository's sensitive-operation client, and emits one CeilingUpdateResult. The chosen duration
 * sets both the ceiling duration value and the due date. The request is built from cardsApi but is
 * not run directly: it is handed with the API class to callSensitiveApiV2, and only the first
 * value of that flow is used. The result starts as FAILURE and is replaced only by a success that
 * has a body, an empty (cancelled) result or a recognised 400 error body.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.data

import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
import com.evvetia.phenix.android.core.api.data.card.model.Ceiling
import com.evvetia.phenix.android.core.api.data.card.model.Ceilings
import com.evvetia.phenix.android.core.api.data.error.ApiErrorBody
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingCardUpdateModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingUpdateResult
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.CeilingPeriod
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import java.io.IOException
import java.util.Calendar

/**
 * Flow to update all ceilings of a given card.
 *
 * @param duration: the duration of the ceiling.
 */
internal class CeilingUpdateFlow(
    private val repository: CeilingCardUpdateRepository,
    private val cardId: String,
    private val ceilings: CeilingCardUpdateModel,
    private val duration: CeilingPeriod
) : DataFlow<CeilingUpdateResult>() {

    /**
     * Runs the whole update in one pass and emits at the end; if the sensitive call or its flow
     * throws, nothing is emitted and the exception reaches the collector.
     */
    @SuppressWarnings("MagicNumber")
    override suspend fun FlowCollector<CeilingUpdateResult>.collect() {
        // Default outcome, kept for an error without a body, an unparseable or unrecognised error
        // body, or a success whose body is null.
        var ceilingUpdateResult: CeilingUpdateResult = CeilingUpdateResult.FAILURE
        // Logs the card id and the requested amounts through the repository monitor before any
        // network work.
        repository.monitor.logD("updateCeilings($cardId , $ceilings)")
        with(repository) {
            val ceilingsApi = cardsApi
            // Maps the period to the API duration value; the same period also drives endDate
            // below, so the two always agree.
            val durationCeilingDay = when (duration) {
                CeilingPeriod.DAY -> Ceiling.DurationCeiling.ONE_DAY
                CeilingPeriod.WEEK -> Ceiling.DurationCeiling.ONE_WEEK
                CeilingPeriod.MONTH -> Ceiling.DurationCeiling.ONE_MONTH
            }
            // Due date in epoch milliseconds, counted from the device's current time in its
            // default calendar and time zone; for WEEK, adding 1 to WEEK_OF_YEAR moves the date
            // seven days ahead.
            val endDate: Long = when (duration) {
                CeilingPeriod.DAY -> {
                    Calendar.getInstance().apply {
                        add(Calendar.DAY_OF_YEAR, ONE_DAY)
                    }.time.time
                }
                CeilingPeriod.WEEK -> {
                    Calendar.getInstance().apply {
                        add(Calendar.WEEK_OF_YEAR, ONE_WEEK)
                    }.time.time
                }
                CeilingPeriod.MONTH -> {
                    Calendar.getInstance().apply {
                        add(Calendar.MONTH, ONE_MONTH)
                    }.time.time
                }
            }
            // region Ceilings
            val withdrawal = Ceiling(
                amount = ceilings.withdrawal.amount,
                ceilingArea = Ceiling.CeilingArea.EURO,
                ceilingType = Ceiling.CeilingType.WITHDRAWAL,
                dueDate = endDate,
                durationCeiling = durationCeilingDay,
                editable = true
            )
            val payment = Ceiling(
                amount = ceilings.payment.amount,
                ceilingArea = Ceiling.CeilingArea.EURO,
                ceilingType = Ceiling.CeilingType.PAYMENT,
                dueDate = endDate,
                durationCeiling = durationCeilingDay,
                editable = true
            )

            // The internet ceiling is sent as a PAYMENT type with area INTERNET, which is what
            // tells it apart from the plain payment ceiling.
            val internet = Ceiling(
                amount = ceilings.internet.amount,
                ceilingArea = Ceiling.CeilingArea.INTERNET,
                ceilingType = Ceiling.CeilingType.PAYMENT,
                dueDate = endDate,
                durationCeiling = durationCeilingDay,
                editable = true
            )
            // endregion
            // region Sensitive api operation
            val sensitiveRequest = ceilingsApi
                .updateCeilingsUsingPATCH(id = cardId, ceilings = Ceilings(payment, internet, withdrawal))
                .request()

            // The sensitive client receives the prepared request and the API interface class under
            // these fixed keys rather than as typed parameters.
            val arguments = mapOf(
                "SensitiveOperation.Request" to sensitiveRequest,
                "SensitiveOperation.ApiClass" to CardsApi::class.java
            )

            // first() suspends until the client emits its first result and then stops collecting;
            // an empty flow would make it throw NoSuchElementException.
            val sensitiveApiResult = sensitiveOperation
                .callSensitiveApiV2(arguments, Ceilings::class.java)
                .first()
            // endregion
            // region Ceiling analysis
            monitor.logD("Response from updating ceiling : $sensitiveApiResult")
            when (sensitiveApiResult) {
                is SensitiveApiClient.ApiResult.Success -> {
                    // A success with a null body leaves the result as FAILURE.
                    sensitiveApiResult.body?.let {
                        ceilingUpdateResult = CeilingUpdateResult.SUCCESS
                    }
                }
                is SensitiveApiClient.ApiResult.Error -> {
                    // The error body is raw JSON and is parsed with the repository's Moshi
                    // instance; read or mapping failures become null, so the result stays FAILURE.
                    sensitiveApiResult.body?.let { apiErrorBodyJson ->
                        val apiErrorBodyAdapter = moshi.adapter(ApiErrorBody::class.java)
                        (try {
                            apiErrorBodyAdapter.fromJson(apiErrorBodyJson)
                        } catch (e: IOException) {
                            null
                        } catch (e: JsonDataException) {
                            null
                        })?.let { apiErrorBody ->
                            when (apiErrorBody.code) {
                                // Only code 400 is looked at, and within it only the two
                                // functional codes below; every other code keeps FAILURE.
                                BAD_REQUEST_CODE -> {
                                    when (apiErrorBody.functionalCode) {
                                        INSUFFICIENT_FUNDS_ERROR -> {
                                            ceilingUpdateResult = CeilingUpdateResult.MC_DO_INSUFFICIENT
                                        }
                                        MAINTENANCE_ERROR -> {
                                            ceilingUpdateResult = CeilingUpdateResult.DELAYED_UPDATE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                is SensitiveApiClient.ApiResult.EmptyResult -> {
                    // An empty result from the sensitive client is treated as the user cancelling
                    // the operation.
                    ceilingUpdateResult = CeilingUpdateResult.CANCELLED
                }
            }
            // endregion
        }

        // Emitted once, after the API call and its analysis have finished.
        emit(ceilingUpdateResult)
    }

    /**
     * Each period offset is one unit of its own calendar field, so DAY, WEEK and MONTH all add 1;
     * the functional codes are compared as strings with the error body's functionalCode.
     */
    internal companion object {
        internal const val ONE_DAY = 1
        internal const val ONE_WEEK = 1
        internal const val ONE_MONTH = 1
        internal const val BAD_REQUEST_CODE = 400
        internal const val INSUFFICIENT_FUNDS_ERROR = "1011"
        internal const val MAINTENANCE_ERROR = "1000"
    }
}
