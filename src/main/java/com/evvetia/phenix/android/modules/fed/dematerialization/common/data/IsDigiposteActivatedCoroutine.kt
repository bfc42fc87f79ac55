/*
 * Reads the current user's Digiposte subscription status and maps it to an ActivationState, which
 * it emits to the collector. A failed call or empty body emits null.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.enums.DigipostStatusState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationState
import kotlinx.coroutines.flow.FlowCollector

class IsDigiposteActivatedCoroutine constructor(
    private val repository: DematerializationRepository
) {

    suspend operator fun invoke(
        collector: FlowCollector<ActivationState?>
    ) {
        repository.digiposteSubscriptionControllerApi.getSubscriptionDigiposteUsingGET(personId = "me").let { call ->
            call.quickCallApi(
                repository.monitor,
                "isDematerializationActivated"
            )
        }?.body?.run {
            // The status string is compared with each DigipostStatusState's status. Any other
            // value, null included, maps to Pending, and only ACTIVATED carries the subscription
            // url.
            when(status) {
                DigipostStatusState.ERROR.status -> ActivationState.Failed
                DigipostStatusState.CREATION_IN_PROGRESS.status -> ActivationState.Locked
                DigipostStatusState.WAITING_FOR_ACTIVATION.status -> ActivationState.Unavailable
                DigipostStatusState.CANCEL.status -> ActivationState.Ready
                DigipostStatusState.EMAIL_SENT.status -> ActivationState.Disabled
                DigipostStatusState.ACTIVATED.status -> ActivationState.Activated(url = url)
                else -> ActivationState.Pending
            }
        }.let { dematerializationPageAlertData ->
            collector.emit(dematerializationPageAlertData)
        }
    }
}
