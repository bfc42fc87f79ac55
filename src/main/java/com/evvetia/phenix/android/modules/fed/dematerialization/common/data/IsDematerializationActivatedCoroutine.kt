/*
 * Asks the dematerialization API whether the feature is enabled and emits the enabled flag, or
 * null when the call or its body yields nothing.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import kotlinx.coroutines.flow.FlowCollector

class IsDematerializationActivatedCoroutine constructor(
    private val repository: DematerializationRepository
) {

    suspend operator fun invoke(
        collector: FlowCollector<Boolean?>
    ) {
        repository.dematerializationControllerApi.getDematerializationUsingGET().let { call ->
            call.quickCallApi(
                repository.monitor,
                "isDematerializationActivated"
            )
        }?.body?.enabled
            .let { enabled -> collector.emit(enabled) }
    }
}
