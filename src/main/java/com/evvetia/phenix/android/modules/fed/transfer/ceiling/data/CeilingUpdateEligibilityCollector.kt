/*
 * Emits one Boolean per collection telling whether ceilings may be edited, read from the API.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import kotlinx.coroutines.flow.FlowCollector

class CeilingUpdateEligibilityCollector(
    private val repository: CeilingRepository
) {

    suspend fun collect(collector: FlowCollector<Boolean>) {
        // A null result from quickCallApi, a missing body or a null editable field all give false,
        // so exactly one value is always emitted.
        val isEditable = repository.ceilingApi
            .getIsCeilingEditable(true)
            .quickCallApi(repository.monitor, "getCeilingsUpdateEligibility")
            ?.body?.editable ?: false
        collector.emit(isEditable)
    }
}
