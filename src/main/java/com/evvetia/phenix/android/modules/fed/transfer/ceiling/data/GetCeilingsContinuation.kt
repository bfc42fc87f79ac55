/*
 * Loads the ceiling conditions through the repository's API, runs the call through quickCallApi
 * with the repository's monitor and a log label, then emits the body.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.data.virement.model.Conditions

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Conditions?>.getCeilingsContinuation(
    repository: CeilingRepository
) {
    val result = repository.ceilingApi.getPlafonds()
        .quickCallApi(
            monitor = repository.monitor,
            errorToLog = "getCeilings"
        )
    // A null result still leads to a null emission.
    val ceilings = result?.body
    emit(ceilings)
}
