package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2Api
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2SecuredApi
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.domain.BeneficiaryOverviewRepository
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.domain.BeneficiaryOverviewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class TransferBeneficiaryOverviewRepository(
    private val monitor: TechnicalLogger,
    private val beneficiaryControllerV2Api: BeneficiaryControllerV2Api,
    private val beneficiaryControllerV2SecuredApi: BeneficiaryControllerV2SecuredApi,
    private val sensitiveOperation: SensitiveApiClient
) : BeneficiaryOverviewRepository {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the secured call.
     */
    override fun getBeneficiariesWithFullAccountInfo(): Flow<BeneficiaryOverviewState> = flow {
        monitor.logD("getBeneficiariesWithFullAccountInfo")
        // The request and the secured API class go to callSensitiveApiListV2 under these string
        // keys, with Beneficiary as the element type.
        val params = mapOf<String, Any>(
            "SensitiveOperation.Request" to beneficiaryControllerV2SecuredApi.securedGetBeneficiaries().request(),
            "SensitiveOperation.ApiClass" to BeneficiaryControllerV2SecuredApi::class.java,
        )
        emit(
            when (val response = sensitiveOperation.callSensitiveApiListV2(
                params,
                Beneficiary::class.java
            ).first()
            ) {
                is SensitiveApiClient.ApiResult.Error -> {
                    monitor.logE("An error occurred during the getBeneficiariesWithFullAccountInfo. ${response.body}")
                    // An error response is logged with its body and emits Loading. Only
                    // EmptyResult produces Failed.
                    BeneficiaryOverviewState.Loading()
                }
                is SensitiveApiClient.ApiResult.EmptyResult -> BeneficiaryOverviewState.Failed()
                is SensitiveApiClient.ApiResult.Success -> BeneficiaryOverviewState.Loaded(
                    response.body?.map {
                        // A Success with a null body emits Loaded(null) rather than an empty list.
                        it.toDomain()
                    }?.toCollection(ArrayList())
                )
            }
        )
    }

    override fun getBeneficiaries(): Flow<List<BeneficiaryOverviewModel>?> = flow {
        monitor.logD("getBeneficiaries")
        emit(
            when (val response = beneficiaryControllerV2Api.getBeneficiaries().toFlow().first()) {
                is ApiCallResult.Success -> {
                    // A null body emits null, the same value an Error emits, so callers cannot
                    // tell the two apart.
                    response.body?.map {
                        it.toDomain()
                    }?.toCollection(ArrayList())
                }
                is ApiCallResult.Error -> {
                    monitor.logE(response.describe("getBeneficiaries"))
                    null
                }
            }
        )
    }
}
