/*
 * Loads a card's current ceilings and its ceiling settings at the same time and combines them into
 * one CeilingCardUpdateModel, or null. Both API calls run as parallel async jobs on the
 * repository's IO dispatcher, and their bodies are paired once both have finished. The model is
 * built only when the three ceiling amounts and the three maximum amounts are all present; each
 * due date is copied as it is and may be null. Exactly one value is emitted, so a collector sees
 * either a full model or null.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.utils.PairUtils
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingCardUpdateModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Flow to retrieve all ceiling and ceiling settings of a given card.
 */
internal class CeilingUpdateInfoFlow(
    private val repository: CeilingCardUpdateRepository,
    private val cardId: String
) : DataFlow<CeilingCardUpdateModel?>() {
    /**
     * Returns nothing; the outcome is the single emit below, which happens after both requests
     * have completed.
     */
    @SuppressWarnings("MagicNumber")
    override suspend fun FlowCollector<CeilingCardUpdateModel?>.collect() {
        // The calls run off the collector's context on the IO dispatcher, and emit happens back in
        // the collector's own context once withContext returns.
        val info = withContext(repository.dispatchers.getIoDispatcher()) {
            // Both async jobs are started before either is awaited, so the ceilings and settings
            // requests overlap instead of running one after the other.
            val ceilings = async {
                repository.cardsApi
                    .getCeilingsUsingGET(cardId)
                    .quickCallApi(repository.monitor, TAG)
                    ?.body
            }
            val settings = async {
                repository.cardsApi
                    .getSettingsUsingGET(cardId)
                    .quickCallApi(repository.monitor, TAG)
                    ?.body
            }
            // Both results are awaited in order; null when either call failed
            PairUtils.toPair(ceilings.await(), settings.await())
        }
        // The nested lets give null as soon as one of the six amounts is missing, for example when
        // a ceiling has an amount but settings.amountPaymentMax is null.
        emit(
            info?.let { (ceilings, settings) ->
                ceilings.ceilingWithdrawal?.amount?.let { ceilingWithdrawal ->
                    ceilings.ceilingPayment?.amount?.let { ceilingPayment ->
                        ceilings.ceilingPaymentInternet?.amount?.let { ceilingPaymentInternet ->
                            settings.amountWithdrawalMax?.let { amountWithdrawalMax ->
                                settings.amountPaymentMax?.let { amountPaymentMax ->
                                    settings.amountPaymentMaxInternet?.let { amountPaymentMaxInternet ->
                                        CeilingCardUpdateModel(
                                            withdrawal = CeilingCardUpdateModel.Ceiling(
                                                amount = ceilingWithdrawal,
                                                max = amountWithdrawalMax,
                                                dueDate = ceilings.ceilingWithdrawal?.dueDate
                                            ),
                                            payment = CeilingCardUpdateModel.Ceiling(
                                                amount = ceilingPayment,
                                                max = amountPaymentMax,
                                                dueDate = ceilings.ceilingPayment?.dueDate
                                            ),
                                            internet = CeilingCardUpdateModel.Ceiling(
                                                amount = ceilingPaymentInternet,
                                                max = amountPaymentMaxInternet,
                                                dueDate = ceilings.ceilingPaymentInternet?.dueDate
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * TAG names this operation in the monitor's logs for both API calls.
     */
    internal companion object {
        private const val TAG = "getCeilingCardUpdateInfo"
    }
}
