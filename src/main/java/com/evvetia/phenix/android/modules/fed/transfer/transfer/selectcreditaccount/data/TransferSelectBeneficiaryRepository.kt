package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.BeneficiaryControllerApi
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data.BeneficiaryDataSource
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class TransferSelectBeneficiaryRepository(
    private val monitor: TechnicalLogger,
    private val beneficiaryControllerApi: BeneficiaryControllerApi,
) : BeneficiaryDataSource {
    override fun getBeneficiaries(): Flow<List<BeneficiaryOverviewModel>?> = flow {
        monitor.logD("getBeneficiaries")
        // Unlike loadAccounts, no contract id is passed and nothing is filtered. An error is
        // logged and emits null, and a null body also emits null. An empty body emits an empty
        // list.
        val data = beneficiaryControllerApi.getBeneficiariesUsingGET().toFlow().first().let {
            when (it) {
                is ApiCallResult.Error -> { monitor.logE(it.describe("getBeneficiaries")); null }

                is ApiCallResult.Success -> it.body?.map { b -> b.toDomain() }?.toMutableList()
            }
        }
        emit(data)
    }
}
