/*
 * Deletes a beneficiary through the beneficiaries API and reports the outcome as a single Boolean
 * emitted by a cold Flow.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2Api
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.domain.DeleteBeneficiaryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implémentation de [DeleteBeneficiaryRepository] via l'API des bénéficiaires.
 */
class TransferBeneficiaryDeleteRepository(
    private val monitor: TechnicalLogger,
    private val beneficiaryControllerV2Api: BeneficiaryControllerV2Api
) : DeleteBeneficiaryRepository {

    /**
     * The API call only runs when the flow is collected, and runs again for each new collector.
     */
    override fun deleteBeneficiary(id: String): Flow<Boolean> = flow {
        monitor.logD("deleteBeneficiary($id)")
        val response = beneficiaryControllerV2Api.deleteBeneficiary(id).quickCallApi(monitor, ::deleteBeneficiary.name)
        // A null result from quickCallApi is emitted as false, and any non-null result as true.
        emit(response != null)
    }
}
