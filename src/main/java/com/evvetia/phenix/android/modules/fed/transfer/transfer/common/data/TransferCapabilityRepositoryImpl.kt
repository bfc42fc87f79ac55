/*
 * Exposes the user's transfer capability as a cold Flow: each collection logs, calls the
 * parameters API through quickCallApi, and emits one value, which is the response body or null
 * when quickCallApi gives null.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TransferCapabilityRepositoryImpl(
    private val monitor: TechnicalLogger,
    private val parametersControllerApi: ParametersControllerApi
) :
        TransferStateSource {

    /**
     * Nothing runs until the flow is collected, and each collector triggers a fresh API call.
     */
    override fun observeState(): Flow<Boolean?> = flow {
        monitor.logD("getUserCapability")
        emit(
                parametersControllerApi.getUserCapabilityUsingGET().quickCallApi(
                        monitor,
                        "getUserCapability"
                )?.body
        )
    }
}
