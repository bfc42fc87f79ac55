package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels

import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingCardUpdateModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Loads a card's ceilings once into the shared model; later calls reuse them and ignore cardId.
 */
class LoadCeilingCardCoroutine internal constructor(
    private val model: CeilingCardUpdateSharedModel,
    private val cardId: String,
    private val callback: ((CeilingCardUpdateModel?) -> Unit)?
) {
    suspend operator fun invoke() {
        model.loading.postValue(true)
        // Ceilings already loaded: hand them back with any pending amount overrides applied
        model.ceilingLiveData.value?.let {
            model.loading.postValue(false)
            withContext(model.dispatchers.getMainDispatcher()) {
                callback?.invoke(model.ceilingLiveData.value?.let { ceilings ->
                    CeilingCardUpdateModel(
                        ceilings.withdrawal.copy(
                            amount = model.firstAmountOverride ?: ceilings.withdrawal.amount
                        ),
                        ceilings.payment.copy(
                            amount = model.secondAmountOverride ?: ceilings.payment.amount
                        ),
                        ceilings.internet.copy(
                            amount = model.thirdAmountOverride ?: ceilings.internet.amount
                        )
                    )
                })
            }
            return
        }

        // Only set on a fresh fetch, so the cached path keeps the id from the first load.
        model.sharedCardId = cardId
        val ceilings = model.ceilingCardCommonRepository
            .getCeilingStatus(cardId)
            .first()
        model.ceilingLiveData.postValue(ceilings)
        model.loading.postValue(false)
        // The callback runs on the main dispatcher and may receive null. It gets the fetched ceilings themselves: the
        // main dispatcher runs it at once from this main-thread scope, before the posted value is set.
        withContext(model.dispatchers.getMainDispatcher()) {
            callback?.invoke(ceilings)
        }
    }
}
