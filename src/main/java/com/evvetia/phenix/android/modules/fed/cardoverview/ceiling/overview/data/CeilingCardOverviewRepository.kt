/*
 * Turns card ceiling API calls into domain values, each exposed as a cold flow that emits a single
 * value and then completes. The eligibility flow maps a successful boolean body to Loading or
 * Success. For an HTTP 400 response it parses the error payload with Moshi and maps its functional
 * code through CardEligibilityFunctionalError onto an overview content state. The ceilings flow
 * copies the response's withdrawal, payment and internet payment ceilings, plus the remaining
 * attempts, into a CeilingCardModel. Both log through the TechnicalLogger and call CardsApi inside
 * the flow builder, so each collection sends a new request.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
import com.evvetia.phenix.android.core.api.data.error.ApiErrorBody
import com.evvetia.phenix.android.core.api.enums.CardEligibilityFunctionalError
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingCardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingCardModel.Ceiling
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingOverviewRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingOverviewState
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingOverviewState.CeilingOverviewContent
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingOverviewState.Loading
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.io.IOException

class CeilingCardOverviewRepository(
    private val monitor: TechnicalLogger,
    private val cardsApi: CardsApi,
    private val moshi: Moshi
) :
    CeilingOverviewRepository {

    /**
     * Emits exactly one state and completes; null covers non-400 errors, a missing or unparsable
     * error body and any unmatched functional code.
     */
    override fun getCeilingsUpdateEligibility(cardId: String): Flow<CeilingOverviewState?> = flow {
        monitor.logD("getCeilingsUpdateEligibility")

        // Only the first ApiCallResult of the converted call is used to decide the state.
        val ceilingOverviewState = cardsApi.getCeilingsUpdateEligibilityUsingGET(cardId)
            .toFlow().first().run {
                when (this) {
                    is ApiCallResult.Error -> {
                        // Any status other than 400, or an error that is not a response, falls to
                        // the null branch below.
                        if (this.error.asResponse()?.statusCode == 400) {
                            this.error.asResponse()?.errorCode?.let { errorCode ->
                                (try {
                                    // The errorCode text is read as a JSON ApiErrorBody, and a
                                    // parse failure becomes null instead of throwing out of the
                                    // flow.
                                    moshi.adapter(ApiErrorBody::class.java).fromJson(errorCode)
                                } catch (e: IOException) {
                                    null
                                } catch (e: JsonDataException) {
                                    null
                                })?.functionalCode.let { functionalCode ->
                                        CardEligibilityFunctionalError.values()
                                            .firstOrNull { it.errorCode == functionalCode }
                                            ?.let {
                                                // A matched code picks the state, while a code with
                                                // no matching enum entry leaves the whole result
                                                // null.
                                                when (it) {
                                                    // An in-progress ceiling change yields Error,
                                                    // reaching the maximum number of changes yields
                                                    // Empty, and every other listed code yields Success.
                                                    CardEligibilityFunctionalError.PLAFOND_EN_COURS_MODIFICATION_DETECTE -> CeilingOverviewContent.Error()
                                                    CardEligibilityFunctionalError.ANCIENNETE_CLIENT_INSUFFISANTE,
                                                    CardEligibilityFunctionalError.CLIENT_TROP_JEUNE,
                                                    CardEligibilityFunctionalError.NON_TITULAIRE_CARTE,
                                                    CardEligibilityFunctionalError.BOUTON_RISQUE_ACTIVE -> CeilingOverviewContent.Success()
                                                    CardEligibilityFunctionalError.NOMBRE_MODIFICATION_PLAFOND_MAX -> CeilingOverviewContent.Empty()
                                                    else -> CeilingOverviewContent.Success()
                                                }
                                            }
                                    }
                            }
                        } else {
                            null
                        }.also {
                            // The error is logged only when a state was mapped, so a null outcome
                            // returns without an error log.
                            if (it != null)
                                monitor.logE(this.describe("getCeilingsUpdateEligibility"))
                        }
                    }
                    is ApiCallResult.Success -> {
                        // The comparison with true also treats a null body as false: true gives
                        // Loading, while false or null gives Success.
                        if (this.body == true)
                            Loading()
                        else
                            CeilingOverviewContent.Success()
                    }
                }
            }
        emit(ceilingOverviewState)
    }

    override fun getCeilings(cardId: String): Flow<CeilingCardModel?> = flow {
        monitor.logD("getCeilings($cardId)")

        val ceilingCardModel = cardsApi.getCeilingsUsingGET(cardId)
            .quickCallApi(monitor, "getCeilings")?.body?.run {
            CeilingCardModel(
                ceilingWithdrawal = this.ceilingWithdrawal?.run {
                    Ceiling(
                        dueDate = this.dueDate,
                        amount = this.amount
                    )
                },
                ceilingPayment = this.ceilingPayment?.run {
                    Ceiling(
                        dueDate = this.dueDate,
                        amount = this.amount
                    )
                },
                ceilingPaymentInternet = this.ceilingPaymentInternet?.run {
                    Ceiling(
                        dueDate = this.dueDate,
                        amount = this.amount
                    )
                },
                remainingAttempt = this.remainingAttempt
            )
        }
        emit(ceilingCardModel)
    }
}
