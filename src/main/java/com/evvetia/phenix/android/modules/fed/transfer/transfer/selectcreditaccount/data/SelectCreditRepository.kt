/*
 * Fetches the trusted beneficiary, the creditable accounts and the trusted-IBAN eligibility for
 * the credit account selection step. Each method returns a cold flow that makes one API call per
 * collection and emits one value. A non-success result is emitted as null rather than thrown, so
 * collectors must treat null as "no data". The methods share only the injected logger and API
 * clients and need no call order.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.AccountControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.BeneficiaryControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.domain.CreditAccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class SelectCreditRepository(
    private val monitor: TechnicalLogger,
    private val accountControllerApi: AccountControllerApi,
    private val parametersControllerApi: ParametersControllerApi,
    private val beneficiaryControllerApi: BeneficiaryControllerApi
) : CreditAccountRepository {

    override fun loadAccounts(debitAccountContractId: String): Flow<BeneficiaryOverviewModel?> =
        flow {
            monitor.logD("getTrustedBeneficiary")
            // Only the first result of the call's flow is taken. On error the described failure is
            // logged. On success the first beneficiary whose trustedIban is exactly true is
            // picked, so a null trustedIban counts as false. A null body, an empty list or no
            // trusted entry all emit null.
            val data = beneficiaryControllerApi.getBeneficiariesUsingGET(debitAccountContractId)
                .toFlow().first().let {
                    when (it) {
                        is ApiCallResult.Error -> {
                            monitor.logE(
                                it.describe("getTrustedBeneficiary")
                            ); null
                        }

                        is ApiCallResult.Success -> it.body?.firstOrNull { b ->
                            b.trustedIban == true
                        }?.let { b -> b.toDomain() }
                    }
                }
            emit(data)
        }

    override fun saveAccounts(
        debitCypheredContractNumberIban: String,
        list: ArrayList<String>
    ): Flow<List<*>?> =
        flow {
            monitor.logD("getCreditableAccounts")
            // Any result other than Success emits null, and so does a Success with a null body.
            // Items are typed List<*>, so collectors must cast them.
            val data = accountControllerApi.getCreditedAccountsUsingPOST(debitCypheredContractNumberIban, list)
                .quickCallApi(monitor, "getCreditableAccounts").let {
                    when (it) {
                        is ApiCallResult.Success -> it.body
                        else -> null
                    }
                }

            emit(data)
        }

    override fun observeAccounts(): Flow<Boolean?> =
        flow {
            monitor.logD("isTrustedIbanEligible")
            // Null here can mean either a failed call or a missing value in the body, and callers
            // cannot tell these apart.
            val data = parametersControllerApi.getTrustedIbanEligibilityUsingGET()
                .quickCallApi(monitor, "getTrustedIbanEligibility").let {
                    when (it) {
                        is ApiCallResult.Success -> it.body
                        else -> null
                    }
                }

            emit(data)
        }
}
