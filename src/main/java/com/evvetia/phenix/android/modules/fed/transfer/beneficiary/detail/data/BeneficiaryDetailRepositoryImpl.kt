/*
 * Reads one beneficiary's data from the V2 beneficiary API through two methods. Each method
 * returns a cold Flow that makes its call when collected and emits a single value. The first
 * method emits whether the user may update the beneficiary. The second maps the API's Beneficiary
 * into a TransferBeneficiaryDetailModel. Both unwrap the quickCallApi result as a nullable
 * Success, so a null result or a null body produces a fallback value rather than an error.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2Api
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.core.api.data.beneficiary.model.BeneficiaryCapability
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain.BeneficiaryDetailRepository
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain.TransferBeneficiaryDetailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Locale

class BeneficiaryDetailRepositoryImpl(
    private val monitor: TechnicalLogger,
    private val beneficiaryControllerV2Api: BeneficiaryControllerV2Api
) : BeneficiaryDetailRepository {

    /**
     * Despite its name, this reports only the edit capability, not the beneficiary itself. It is
     * also logged under a different label.
     */
    override fun observeBeneficiaryById(id: String): Flow<Boolean> {
        return flow {
            monitor.logD("isUserAbleToEditBeneficiary($id)")
            val beneficiaryCapability = (beneficiaryControllerV2Api.isUserAbleToModifyBeneficiary(id)
                .quickCallApi(monitor, "isUserAbleToEditBeneficiary")
                as ApiCallResult.Success<BeneficiaryCapability>?)
                ?.body
            // Emits true only when the updateBeneficiary flag is present and true. A null result,
            // null body or null flag all give false.
            emit(beneficiaryCapability?.updateBeneficiary ?: false)
        }
    }

    /**
     * Emits null when no beneficiary body is returned. Otherwise every missing text field becomes
     * an empty string and a missing SEPA flag becomes false, so the model never holds null text.
     */
    override fun getBeneficiary(id: String): Flow<TransferBeneficiaryDetailModel?> {
        return flow {
            monitor.logD("getBeneficiary($id)")
            val beneficiary = (beneficiaryControllerV2Api.getBeneficiary(id)
                .quickCallApi(monitor, "getBeneficiary")
                as ApiCallResult.Success<Beneficiary>?)?.body
            emit(
                beneficiary?.let { benef ->
                    TransferBeneficiaryDetailModel(
                        id = benef.id ?: "",
                        name = benef.name ?: "",
                        address = benef.address?.label ?: "",
                        city = benef.address?.city ?: "",
                        country = benef.address?.country?.libelle ?: "",
                        // Missing or unparseable dates map to null
                        updateDate = try {
                            // The pattern puts the time before the date. The date is parsed in the
                            // JVM default time zone, and .time turns it into epoch milliseconds. A
                            // null date becomes an empty string, which throws, so it reaches the
                            // catch. SimpleDateFormat is lenient by default, so out-of-range
                            // fields roll over instead of failing.
                            SimpleDateFormat("HH:mm:ss dd/MM/yyyy", Locale.FRANCE).parse(benef.updateDate ?: "")
                        } catch (e: Exception) {
                            null
                        }?.time,
                        iban = benef.account?.iban.orEmpty(),
                        bic = benef.account?.bic.orEmpty(),
                        bban = benef.account?.bban.orEmpty(),
                        bankAddress = benef.bank?.address?.label ?: "",
                        bankCity = benef.bank?.address?.city ?: "",
                        bankCountry = benef.bank?.address?.country?.libelle.orEmpty(),
                        bankName = benef.bank?.name ?: "",
                        bankSepa = benef.bank?.address?.country?.sepa ?: false,
                        accountMessage = benef.accountMessage ?: "",
                        active = benef.active
                    )
                }
            )
        }
    }
}
